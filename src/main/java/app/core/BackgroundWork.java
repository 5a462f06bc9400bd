/*
 * Runs one of several deferred actions chosen by kind, with receiver and callback as that action's
 * two inputs, and returns its value from getValue. The actions are: removing a listener from a
 * registry, posting a status or queued task and then processing a work request, unregistering a
 * network callback, building a digit-parsing error message, locating a preferences data file,
 * resolving from a work database, and writing an entry. Callers must pair each kind with a
 * receiver and callback of the types that case casts to. A mismatch fails with ClassCastException
 * when getValue runs, not at construction.
 */
package app.core;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.io.File;
import java.util.UUID;

public final class BackgroundWork extends AbstractTask implements ValueProvider {
    public final int kind;
    public final Object receiver;
    public final Object callback;

    public BackgroundWork(Object receiver, int kind, Object callback) {
        super(0);
        this.kind = kind;
        this.receiver = receiver;
        this.callback = callback;
    }

    @Override
    public final Object getValue() {
        Object result;
        Registry registry;
        Listener value;
        Holder holder;
        WorkEntry workEntry;
        switch (this.kind) {
            case 0:
                holder = (Holder) this.receiver;
                registry = holder.registry;
                value = (Listener) this.callback;
                synchronized (registry.lock) {
                    // Release happens only when this call actually removed the listener and that
                    // removal left the pending set empty; removing an absent or already-removed
                    // listener changes nothing.
                    if (registry.pending.remove(value) && registry.pending.isEmpty()) {
                        registry.release();
                    }
                }
                result = UnitResult.INSTANCE;
                break;
            case 1:
                workEntry = (WorkEntry) this.receiver;
                workEntry.executor.post(new StatusRunnable(workEntry, 2, (UUID) this.callback));
                WorkProcessor.process(workEntry.context, workEntry.executor, workEntry.request);
                result = UnitResult.INSTANCE;
                break;
            case 2:
                String str = (String) this.receiver;
                WorkEntry runnable = (WorkEntry) this.callback;
                WorkQueue executor = runnable.executor;
                executor.post(new QueuedWorkTask(executor, str, runnable, 0));
                WorkProcessor.process(runnable.context, runnable.executor, runnable.request);
                result = UnitResult.INSTANCE;
                break;
            case 3:
                ItemNode unregisterNetworkCallback = ItemNode.get();
                int connectivityValue = ConnectivityHolder.value;
                unregisterNetworkCallback.getClass();
                ((NetworkMonitor) this.receiver).manager.unregisterNetworkCallback((NetworkCallbackRef) this.callback);
                result = UnitResult.INSTANCE;
                break;
            case 4:
                result = "Only found " + ((kotlin.jvm.internal.Ref.IntRef) this.receiver).element + " digits in a row, but need to parse " + ((ParseResult) this.callback).getRemainder();
                break;
            case 5:
                // For a holder named settings the result is datastore/settings.preferences_pb
                // under the application context's files directory.
                String filename = ObjectUtils.concat(((DataStoreHolder) this.callback).name, ".preferences_pb");
                result = new File(((Context) this.receiver).getApplicationContext().getFilesDir(), ObjectUtils.concat("datastore/", filename));
                break;
            case 6:
                WorkDbProvider workDbProvider = (WorkDbProvider) this.receiver;
                result = workDbProvider.resolve((WorkDatabase) this.callback);
                break;
            // Any kind outside 0 to 6 lands here, so an unexpected kind is treated as a write
            // request.
            default:
                WriterHolder writerHolder = (WriterHolder) this.receiver;
                ((EntryWriter) writerHolder.writer).write((WriteEntry) this.callback);
                result = UnitResult.INSTANCE;
                break;
        }
        return result;
    }
}
