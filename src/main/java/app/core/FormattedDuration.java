/*
 * Immutable pairing set once in the constructor; text is kept as the given CharSequence, so it may
 * carry styling as well as plain characters.
 */
package app.core;

// A duration with its display text.
public final class FormattedDuration {
    public final long millis;
    public final CharSequence text;

    public FormattedDuration(long millis, CharSequence text) {
        this.millis = millis;
        this.text = text;
    }
}
