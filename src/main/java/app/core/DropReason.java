/*
 * Maps stored dropped-event codes to reasons and back.
 */
package app.core;

// Why an event was dropped; code is what log_event_dropped stores.
public enum DropReason {
    UNKNOWN(0), MESSAGE_TOO_OLD(1);

    public final int code;

    DropReason(int code) {
        this.code = code;
    }

    public static DropReason of(int code) {
        for (DropReason reason : values()) {
            if (reason.code == code) {
                return reason;
            }
        }
        // Any unlisted code, such as 5, reads as UNKNOWN.
        return UNKNOWN;
    }
}
