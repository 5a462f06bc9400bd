/*
 * Holds listener and wrapper pairs, an executor and the current service; execute forwards work to
 * that executor untouched.
 */
package app.core;

import android.os.RemoteException;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Client of the analytics measurement service: keeps the registered event listeners, each paired
 * with the wrapper the service got, and runs work that must wait for the service on its executor.
 */
public final class MeasurementClient {
    /** The connected measurement service. */
    public interface MeasurementService {
        void registerOnMeasurementEventListener(ListenerWrapper listener) throws RemoteException;
    }

    /**
     * Plain ArrayList with no locking here, so callers have to serialize access themselves.
     */
    public final List<Pair<MeasurementListener, ListenerWrapper>> listeners = new ArrayList<>();
    public final Executor executor;
    /**
     * Volatile, so a service set on one thread is seen by others without locking; null until set.
     */
    public volatile MeasurementService measurementService;

    public MeasurementClient(Executor executor) {
        this.executor = executor;
    }

    public void execute(Runnable task) {
        this.executor.execute(task);
    }
}
