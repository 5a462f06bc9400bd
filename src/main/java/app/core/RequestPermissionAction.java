/*
 * Dialog button action that asks the Bluetooth monitor for the connect permission. It passes the
 * caller's continuation, so the result can arrive after a suspension.
 */
package app.core;

// "Grant permission" button of the media section prompt: asks for the Bluetooth connect permission.
public final class RequestPermissionAction implements SuspendFunction {
    private final BluetoothAudioMonitor monitor;
    private final boolean enabled;
    private final int id;

    public RequestPermissionAction(BluetoothAudioMonitor monitor, boolean enabled, kotlin.coroutines.Continuation completion, int id) {
        this.monitor = monitor;
        this.enabled = enabled;
        this.id = id;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        return monitor.requestConnectPermission((kotlin.coroutines.Continuation) continuation);
    }
}
