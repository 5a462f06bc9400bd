/*
 * Holds one message's text, sender and timestamp in final fields set once by the constructor;
 * toString prints only the timestamp and masks the text.
 */
package app.core;

public final class MessageStyle {
    public static final CompanionHelper Companion = new CompanionHelper();
    public final CharSequence text;
    public final PersonCompat sender;
    public final long timestamp;

    public MessageStyle(CharSequence charSequence, long j, PersonCompat sender) {
        this.text = charSequence;
        this.timestamp = j;
        this.sender = sender;
    }

    @Override
    public final String toString() {
        return "Mc(te=***, ts=" + this.timestamp + ")";
    }
}
