/*
 * Ignores all three arguments and inverts the source's enabled flag.
 */
package app.core;

// Click on the contact search row: flips the stored state.
public final class ClickCallback implements SuspendFunction {
    private final SearchDataSource source;

    public ClickCallback(SearchDataSource source, kotlin.coroutines.Continuation completion) {
        this.source = source;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object value) {
        // Reads the flag and then writes its opposite, so each call toggles it: true becomes
        // false, and false becomes true.
        source.sesame.setEnabled(!source.sesame.isEnabled());
        return kotlin.Unit.INSTANCE;
    }
}
