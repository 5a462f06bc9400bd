/*
 * Immutable snapshot of what a panel shows. Style, layout, options and extras are held as plain
 * Object, so this class puts no type on them; connected is the only typed field.
 */
package app.core;

// A panel's shown state: whether it is connected, and its style, layout, options and extras.
public final class PanelState {
    public final boolean connected;
    public final Object style;
    public final Object layout;
    public final Object options;
    public final Object extras;

    public PanelState(boolean connected, Object style, Object layout, Object options, Object extras) {
        this.connected = connected;
        this.style = style;
        this.layout = layout;
        this.options = options;
        this.extras = extras;
    }
}
