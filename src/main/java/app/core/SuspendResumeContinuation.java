/*
 * Continuation frame for BluetoothAudioMonitor.requestConnectPermission. When resumed, it stores
 * the incoming result and calls that method again, passing itself.
 */
package app.core;

public final class SuspendResumeContinuation extends Continuation {
    public int label;
    public Object result;
    public final BluetoothAudioMonitor owner;

    public SuspendResumeContinuation(BluetoothAudioMonitor bluetoothAudioMonitor, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = bluetoothAudioMonitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets requestConnectPermission tell a resumed call,
        // carrying result, from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestConnectPermission(this);
    }
}
