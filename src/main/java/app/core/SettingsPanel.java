/*
 * Three final references set once by the constructor. host is typed only as Object, so users must
 * cast it.
 */
package app.core;

// A settings panel: its shown state, its current config and the host that handles its views.
public class SettingsPanel {
    public final StateHolder state;
    public final PanelConfig config;
    public final Object host;

    public SettingsPanel(StateHolder state, PanelConfig config, Object host) {
        this.state = state;
        this.config = config;
        this.host = host;
    }
}
