/*
 * Immutable bundle of the four panel config parts. The constructor stores them as given, nulls
 * included, with no checks.
 */
package app.core;

// Configuration of a settings panel: its options, extras, style and layout.
public final class PanelConfig {
    public final PanelOptions options;
    public final PanelExtras extras;
    public final PanelStyle style;
    public final PanelLayout layout;

    public PanelConfig(PanelOptions options, PanelExtras extras, PanelStyle style, PanelLayout layout) {
        this.options = options;
        this.extras = extras;
        this.style = style;
        this.layout = layout;
    }
}
