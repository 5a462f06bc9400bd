/*
 * Runs the media section's disable action. Each press builds a BluetoothToggleBlock set to false
 * on the caller's continuation and runs its first step at once.
 */
package app.core;

// "Disable" button of the media section prompt: turns the section off.
public final class DisableAction implements SuspendFunction {
    private final BluetoothAudioMonitor monitor;
    private final int id;

    public DisableAction(BluetoothAudioMonitor monitor, kotlin.coroutines.Continuation completion, int id) {
        this.monitor = monitor;
        this.id = id;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        // The block receives the continuation passed to this call, so it reports to whoever
        // invoked the button.
        return new BluetoothToggleBlock(monitor, false, (kotlin.coroutines.Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
