/*
 * Runs one of two deferred actions, chosen by mode, which is fixed by the constructor. Mode 0
 * swaps a BatchState's pending list for the new data only if the list still equals the captured
 * snapshot, then records the attempt in the store. Mode 1 posts an IconSizeCallback to the
 * dispatcher's stream and checks connectivity. Offline, it queues a DeferredCall; online, it
 * delivers directly. A SynchronizationException reschedules with the next attempt number. The
 * callback Runnable always runs afterwards.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ConnectivityRetryTask implements Runnable {
	public final int mode;
	public final Object target;
	public final Object payload;
    public final int attempt;
    /**
     * In mode 0 this holds the replacement List rather than a Runnable.
     */
    public final Object callback;

	public ConnectivityRetryTask(BatchState batchState, ArrayList pendingEvents, List data, int attempt) {
		this.mode = 0;
		this.target = batchState;
		this.payload = pendingEvents;
		this.callback = data;
		this.attempt = attempt;
	}
	public ConnectivityRetryTask(DispatchRuntime dispatcher, TransportContext transportContext, int attempt, Runnable callback) {
		this.mode = 1;
		this.target = dispatcher;
		this.payload = transportContext;
		this.attempt = attempt;
		this.callback = callback;
	}


	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				BatchState batchState = (BatchState)this.target;
				// The equality check makes a stale task a no-op when pendingEvents changed after
				// the task was created.
				if (ObjectUtils.isEqual(batchState.pendingEvents, (ArrayList)this.payload)) {
					batchState.pendingEvents = (List)this.callback;
					batchState.store.setState(this.attempt, 1);
				}
				return;
			default:
				TransportContext transportContext = (TransportContext)this.payload;
				int i = this.attempt;
				Runnable runnable = (Runnable)this.callback;
				DispatchRuntime dispatchRuntime = (DispatchRuntime)this.target;
				ConfigTag configTag = dispatchRuntime.stream;
				try {
					ManagedResource managedResource = dispatchRuntime.resource;
					Objects.requireNonNull(managedResource);
					((StreamTarget)configTag).accept(new IconSizeCallback(13, managedResource));
					NetworkInfo activeNetworkInfo = ((ConnectivityManager)dispatchRuntime.context.getSystemService("connectivity")).getActiveNetworkInfo();
					// A null NetworkInfo means there is no active network, so that case is handled
					// the same as disconnected.
					if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
						((StreamTarget)configTag).accept(new DeferredCall(dispatchRuntime, transportContext, i));
						return;
					} else {
						dispatchRuntime.deliver(transportContext, i);
					}
				} catch (SynchronizationException unused) {
					// The attempt is bumped before rescheduling, so attempt 2 is retried as 3.
					dispatchRuntime.scheduler.schedule(transportContext, i + 1, false);
				} finally {
					// This runs on every path, including the early offline return and the
					// exception path.
					runnable.run();
				}
		}
	}
}
