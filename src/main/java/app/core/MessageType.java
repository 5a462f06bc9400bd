/*
 * Enumerates message types, each exposing a fixed integer code from 0 to 3 through getCode.
 */
package app.core;

public enum MessageType implements CodedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int value;

    MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int getCode() {
        return this.value;
    }
}
