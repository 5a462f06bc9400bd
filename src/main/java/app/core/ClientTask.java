/*
 * Runnable deferred until the measurement service is bound. run reads the client's current service
 * once and registers the wrapped listener with it. It logs instead of throwing when there is no
 * service or the remote call fails.
 */
package app.core;

import android.os.RemoteException;
import android.util.Log;

/**
 * Deferred work of a {@link MeasurementClient}; kind 4 registers an event listener with the
 * service once it is connected.
 */
public final class ClientTask implements Runnable {
    public final MeasurementClient client;
    public final ListenerWrapper listener;
    public final int kind;

    public ClientTask(MeasurementClient client, ListenerWrapper listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Reads the field once into a local, so a change on another thread cannot swap the service
        // between the null check and the call.
        MeasurementClient.MeasurementService service = this.client.measurementService;
        if (service == null) {
            Log.w("Measurement", "Measurement service not connected; listener not registered");
            // Without a service the listener is dropped, not retried.
            return;
        }
        try {
            service.registerOnMeasurementEventListener(this.listener);
        } catch (RemoteException e) {
            // A RemoteException means the remote call failed; it is logged and the task ends.
            Log.w("Measurement", "Failed to register event listener", e);
        }
    }
}
