/*
 * Single-method contract, so a lambda can serve as a listener in the owner's registry.
 */
package app.core;

/** Offered a chip's text; returns true when it handled it. */
public interface ChipTextListener {
    boolean handleText(TextSource source, CharSequence text);
}
