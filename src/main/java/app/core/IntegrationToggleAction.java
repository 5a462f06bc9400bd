/*
 * Switch callback that works out the new checked state and hands it to the integration settings,
 * which store it and recompute availability.
 */
package app.core;

// Switch row of the companion-app integration: turns the integration on or off.
public final class IntegrationToggleAction implements SuspendFunction {
    private final SearchDataSource source;
    private final boolean wasEnabled;

    public IntegrationToggleAction(SearchDataSource source, boolean wasEnabled) {
        this.source = source;
        this.wasEnabled = wasEnabled;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object value) {
        // A value that is not a Boolean falls back to flipping the state the row showed, so
        // wasEnabled true turns the integration off.
        boolean checked = value instanceof Boolean ? (Boolean) value : !wasEnabled;
        ((IntegrationSettings) source.integration).setEnabled(checked);
        return kotlin.Unit.INSTANCE;
    }
}
