/*
 * Non-final holder of one LabeledEntry, set once by the constructor.
 */
package app.core;

/** Item whose icon or name the user is shown how to edit; {@link #settings} names it. */
public class IconEditTarget {
    public final LabeledEntry settings;

    public IconEditTarget(LabeledEntry settings) {
        this.settings = settings;
    }
}
