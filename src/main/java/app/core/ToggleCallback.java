/*
 * Contact search switch callback that writes the switch state into the source's sesame setting and
 * returns Unit.
 */
package app.core;

// Toggle of the contact search row: stores the new state.
public final class ToggleCallback implements SuspendFunction {
    private final boolean wasEnabled;
    private final SearchDataSource source;

    public ToggleCallback(boolean wasEnabled, SearchDataSource source, kotlin.coroutines.Continuation completion) {
        this.wasEnabled = wasEnabled;
        this.source = source;
    }

    /**
     * When the second argument is not a Boolean, the stored state is the opposite of wasEnabled,
     * so a switch that was on is stored as off.
     */
    @Override
    public Object invoke(Object dialog, Object view, Object value) {
        // The switch hands its new state as the second argument.
        source.sesame.setEnabled(view instanceof Boolean ? (Boolean) view : !wasEnabled);
        return kotlin.Unit.INSTANCE;
    }
}
