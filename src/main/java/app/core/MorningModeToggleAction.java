/*
 * Sheet button action that stores the wanted flag through the host's morning mode settings. host
 * must be a MorningModeController and wanted a Boolean, or the casts fail; a null wanted throws on
 * unboxing.
 */
package app.core;

// Turns morning mode on or off as the sheet's enable/disable buttons ask.
public final class MorningModeToggleAction implements SuspendFunction {
    public final MorningModeHost host;
    public final int id;

    public MorningModeToggleAction(MorningModeHost host, kotlin.coroutines.Continuation<?> continuation, int id) {
        this.host = host;
        this.id = id;
    }

    @Override
    public Object invoke(Object sheetHost, Object wanted, Object continuation) {
        ((MorningModeController) host).settings.setEnabled((Boolean) wanted);
        // Always finishes without suspending.
        return kotlin.Unit.INSTANCE;
    }
}
