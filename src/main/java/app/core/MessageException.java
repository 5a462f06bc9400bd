/*
 * Subclass of DialogMessageFactory that only stores the message string it is given.
 */
package app.core;

public final class MessageException extends DialogMessageFactory {
    public final String message;

    public MessageException(String str) {
        this.message = str;
    }
}
