/*
 * A coroutine block holding a monitor and a flag. Once resumed, it passes the result to
 * ResultChecker.throwOnFailure and completes with the unit value. copy rebuilds it around a new
 * continuation with the same monitor and flag.
 */
package app.core;

/** Switches the bluetooth audio tip on or off. */
public final class BluetoothToggleBlock extends ScopeBlock {
    public final BluetoothAudioMonitor monitor;
    public final boolean enabled;

    public BluetoothToggleBlock(BluetoothAudioMonitor monitor, boolean enabled, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.monitor = monitor;
        this.enabled = enabled;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new BluetoothToggleBlock(monitor, enabled, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);

        return UnitResult.INSTANCE;
    }
}
