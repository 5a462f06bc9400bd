/*
 * Bundles the usage breaker sheet's data for a SettingsPanel, which receives the state, config and
 * host. filter is the only non-final field, so it alone can be reassigned after construction, for
 * example to null.
 */
package app.core;

import java.util.Collection;

/** State of the usage breaker sheet, a settings panel: the Pro store, the chosen leisure apps, the preview video and settings. */
public final class LeisureState extends SettingsPanel {
    public final BadgeStore repository;
    public final Collection allItems;
    public final OnItemClick videoOptions;
    /** The apps the usage breaker filters, or null while it is off. */
    public Object filter;
    public final ClockStore options;

    public LeisureState(BadgeStore repository, Collection allItems, OnItemClick videoOptions, Object filter, ClockStore options, StateHolder state, PanelConfig config, Object host) {
        super(state, config, host);
        this.repository = repository;
        this.allItems = allItems;
        this.videoOptions = videoOptions;
        this.filter = filter;
        this.options = options;
    }
}
