package app.core;

import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlaybackException;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * A single Runnable that carries a kind code, a target and a payload, and run() switches on kind
 * to cast both objects and perform one of many unrelated actions. The kind is fixed at
 * construction, so the caller must pair each kind with the target and payload types its branch
 * expects, or run() fails with ClassCastException.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run(). Values 0 and 28 share one branch, and any value without its own
     * case, such as 29 or a negative number, falls to the default branch that writes metadata
     * entries.
     */
    public final int kind;
    public final Object target;

    public final Object payload;

    /**
     * Fixes kind 9, so run() records the throwable as a non-fatal "error" event through the
     * reporter's controller.
     */
    public TaskDispatcher(CrashReporter target, Throwable e) {
        this.kind = 9;
        Map map = Collections.EMPTY_MAP;
        this.target = target;
        this.payload = e;
    }

    /**
     * Nothing checks that i matches the runtime types of o and obj, so a mismatch only shows up
     * when run() casts them.
     */
    public TaskDispatcher(Object o, int i, Object obj) {
        this.kind = i;
        this.target = o;
        this.payload = obj;
    }

    /**
     * Fixes kind 28, which run() treats like kind 0: run the runnable, then advance the queue.
     */
    public TaskDispatcher(Runnable runnable, TaskQueue taskQueue) {
        this.kind = 28;
        this.payload = runnable;
        this.target = taskQueue;
    }

    /**
     * Installs item as the holder's delegate once and hands it to the handler that was waiting for
     * it. The handler is called after the lock is released, so its callback never runs while
     * holding the holder's monitor.
     */
    private final void publishResult() {
        DeferredProvider holder = (DeferredProvider) target;
        Supplier2 item = (Supplier2) payload;
        Object obj = holder.delegate;
        Object obj2 = DeferredProvider.EMPTY;
        boolean z = false;
        // z is true only while delegate is still the EMPTY sentinel, meaning nothing has been
        // provided yet; a second call finds the earlier item there and throws.
        if (obj == obj2) {
            z = true;
        }
        if (!z) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        DeferredHandler handler;
        // The pending handler is read and cleared and the delegate stored under one lock, so
        // another thread synchronizing on the holder sees either the old pair or the new pair,
        // never a mix.
        synchronized (holder) {
            handler = holder.pendingHandler;
            holder.pendingHandler = null;
            holder.delegate = item;
        }
        handler.handle(item);
    }

    /**
     * Passes the string through StringSanitizer.sanitize with a limit of 1024, stores the result
     * as the user id and queues a disk write only when the value changed.
     */
    private final void applyStringUpdate() {
        CrashReporter target = (CrashReporter) this.target;
        String s = (String) payload;
        UserMetadata controller = (UserMetadata) target.controller.userMetadata;
        controller.getClass();
        String s1 = StringSanitizer.sanitize(s, 1024);
        // The compare and the set(s1, true) that follows run under the reference's own monitor, so
        // two concurrent updates cannot both see the old value; the mark flags the value as
        // changed, and the kind-4 write task is submitted after the lock is released.
        synchronized ((AtomicMarkableReference) controller.userIdRef) {
            String currentValue = (String) ((AtomicMarkableReference) controller.userIdRef).getReference();
            // Null-aware equality: an unchanged value, including null replacing null, returns
            // early and no disk write is queued.
            boolean equals = s1 == null ? currentValue == null : s1.equals(currentValue);
            if (equals) {
                return;
            }
            ((AtomicMarkableReference) controller.userIdRef).set(s1, true);
        }
        ((SerialWorker) ((WorkerSet) controller.workers).diskWriteWorker).submit(new TaskRunnable(4, controller));
    }

    /**
     * Before the set has produced its values (values is null) the provider is kept for later;
     * afterwards it is resolved at once with get() and its result added. Both paths hold the set's
     * lock, so an item cannot slip between the two states.
     */
    private final void queueItem() {
        ProviderSet target = (ProviderSet) this.target;
        Supplier2 item = (Supplier2) payload;
        synchronized (target) {
            if (target.values == null) {
                target.pendingProviders.add(item);
            } else {
                target.values.add(item.get());
            }
        }
    }

    private final void notifyListeners() {
        ListenerRegistry target = (ListenerRegistry) this.target;
        StateChange change = (StateChange) payload;
        // Every listener is called with the change and false while the registry lock is held, so
        // another thread taking the same lock waits until the whole loop ends.
        synchronized (target.lock) {
            for (StateListener listener : (ArrayList<StateListener>) target.listeners) {
                listener.onStateChanged(change, false);
            }
        }
    }

    /**
     * Skips canceled messages; otherwise hands type and payload to the message's target. The
     * finally marks the message processed even when handleMessage throws, and an
     * ExoPlaybackException is logged and rethrown wrapped in a RuntimeException.
     */
    private final void deliverMessage() {
        androidx.media3.exoplayer.PlayerMessage message = (androidx.media3.exoplayer.PlayerMessage) payload;
        target.getClass();
        try {
            synchronized (message) {
            }
            if (message.isCanceled()) {
                return;
            }
            try {
                message.getTarget().handleMessage(message.getType(), message.getPayload());
            } finally {
                message.markAsProcessed(true);
            }
        } catch (ExoPlaybackException e) {
            androidx.media3.common.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
            case 28:
                // The finally makes scheduleNext run even if the runnable throws, so one failing
                // task does not stall the queue; the exception still propagates afterwards.
                Runnable runnable = (Runnable) payload;
                TaskQueue taskQueue = (TaskQueue) target;
                try {
                    runnable.run();
                } finally {
                    taskQueue.scheduleNext();
                }
                return;
            case 1:
                ActivityHolder3 eventDispatcher = (ActivityHolder3) target;
                androidx.media3.exoplayer.DecoderCounters decodeStats = (androidx.media3.exoplayer.DecoderCounters) payload;
                synchronized (decodeStats) {
                }
                SurfaceCallbackAdapter playerListener = (SurfaceCallbackAdapter) eventDispatcher.payload;
                EventSink analytics = playerListener.host.bus;
                // Sends event code 1013 with EventInvoker(7) through the bus of the player
                // listener held in the dispatcher's payload.
                analytics.send(analytics.resolve((ExecutorHandle) analytics.defaults.mode),
                        1013, new EventInvoker(7));
                return;
            case 2:
                androidx.work.WorkManager workRuntime = (androidx.work.WorkManager) target;
                workRuntime.cancelWorkById((UUID) payload);
                return;
            case 3:
                BaseWorker worker = (ScheduledWorker) target;
                TaskRequest taskRequest = (TaskRequest) payload;
                int initMarker = ScheduledWorker.initMarker;
                // Wraps the request and worker in a WorkRequestRunner and hands it to the worker's
                // executor, so run() returns without waiting for the work.
                WorkRequestRunner requestRunnable = new WorkRequestRunner(taskRequest, 0, worker);
                worker.executor.execute(requestRunnable);
                return;
            case 4:
                publishResult();
                return;
            case 5:
                queueItem();
                return;
            case 6:
                List<ResultListener> resultListeners = (List<ResultListener>) target;
                // Each listener, in list order, receives the same result taken from the payload
                // holder.
                for (ResultListener resultListener : resultListeners) {
                    resultListener.onResult(((ResultHolder) payload).result);
                }
                return;
            case 7:
                CrashController crashController = (CrashController) target;
                Boolean bool = Boolean.FALSE;
                // Submits the payload string as a key with the value false.
                crashController.submitFlag((String) payload, bool);
                return;
            case 8:
                applyStringUpdate();
                return;
            case 9:
                CrashController controller = ((CrashReporter) target).controller;
                Thread thread = Thread.currentThread();
                controller.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                CrashHandler crashHandler = (CrashHandler) controller.crashHandler;
                // The event is persisted only when no crash handler is currently handling an
                // exception and a session id exists; otherwise it is dropped without notice.
                if (crashHandler == null || !crashHandler.handlingException.get()) {
                    // Integer division truncates milliseconds to whole seconds, for example 5999
                    // ms becomes 5.
                    long j = currentTimeMillis / 1000;
                    String sessionId = controller.currentSessionId();
                    if (sessionId != null) {
                        EventMetadata metadata = new EventMetadata(sessionId, j, Collections.EMPTY_MAP);
                        ReportCoordinator coordinator = (ReportCoordinator) controller.reportCoordinator;
                        coordinator.getClass();
                        Log.isLoggable("FirebaseCrashlytics", 2);
                        // The thread recorded is the one running this runnable, captured at the
                        // start of the branch.
                        coordinator.persistEvent((Throwable) payload, thread, "error", metadata, false);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                ThreadSettings threadSettings = (ThreadSettings) target;
                // Priority and StrictMode policy are applied to the current thread before the
                // payload runs, and they remain on that thread afterwards.
                android.os.Process.setThreadPriority(threadSettings.priority);
                StrictMode.ThreadPolicy threadPolicy = threadSettings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) payload).run();
                return;
            case 11:
                androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig trackInfo = (androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig) payload;
                ActivityHolder3 rendererDispatcher = ((MediaRenderer) ((RendererCallback) target).renderer).eventDispatcher;
                Handler handler = (Handler) rendererDispatcher.target;
                // Forwards the config to the renderer's event handler through HostTaskRunnable
                // kind 2; with no handler nothing is posted.
                if (handler != null) {
                    handler.post(new HostTaskRunnable(rendererDispatcher, trackInfo, 2));
                    return;
                }
                return;
            case 12:
                Callable callable = (Callable) target;
                TaskCompletionSource pendingResult = (TaskCompletionSource) payload;
                try {
                    // Either the result or the thrown Exception completes the source, so it
                    // completes once either way; an Error is not caught and propagates.
                    pendingResult.setResult(callable.call());
                    return;
                } catch (Exception e2) {
                    pendingResult.setException(e2);
                    return;
                }
            case 13:
                RunnableQueue runnableQueue = (RunnableQueue) target;
                // A false from offer means the queue refused the runnable, which throws; otherwise
                // drain() processes what is pending.
                if (!runnableQueue.pendingTasks.offer((Runnable) payload)) {
                    throw new IllegalStateException("cannot enqueue any more runnables");
                }
                runnableQueue.drain();
                return;
            case 14:
                PlayerCore playerCore = (PlayerCore) target;
                PlaybackUpdate update = (PlaybackUpdate) payload;
                // Subtracts the operations this update acknowledges; state is applied only when
                // the count reaches zero. Example: 3 pending minus 2 acked leaves 1, so only the
                // discontinuity flags are kept and a later update carries them into
                // applyPlaybackState.
                int i2 = playerCore.pendingOperationAcks - update.operationAcks;
                playerCore.pendingOperationAcks = i2;
                if (update.hasDiscontinuity) {
                    playerCore.pendingDiscontinuityReason = update.discontinuityReason;
                    playerCore.pendingDiscontinuity = true;
                }
                if (i2 == 0) {
                    MediaTimeline timeline = ((PlaybackState) update.playbackState).timeline;
                    // A timeline that goes from non-empty to empty resets the masking window index
                    // to -1 and the position to 0.
                    if (!playerCore.currentState.timeline.isEmpty() && timeline.isEmpty()) {
                        playerCore.maskingWindowIndex = -1;
                        playerCore.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List asList = Arrays.asList(((PlaylistTimeline) timeline).childTimelines);
                        // Child timelines map onto media holders by index, so the counts must
                        // match or checkState fails.
                        Checks.checkState(asList.size() == playerCore.mediaHolders.size());
                        for (int i3 = 0; i3 < asList.size(); i3++) {
                            ((MediaHolder) playerCore.mediaHolders.get(i3)).descriptor = (MediaTimeline) asList.get(i3);
                        }
                    }
                    // This value is passed unchanged when no discontinuity position is computed
                    // below.
                    long j2 = -9223372036854775807L;
                    boolean z3 = false;
                    if (playerCore.pendingDiscontinuity) {
                        PlaybackState newState = (PlaybackState) update.playbackState;
                        // A position is computed only when the period changed or the requested
                        // position differs from the current discontinuity start.
                        if (!newState.periodId.equals(playerCore.currentState.periodId) || ((PlaybackState) update.playbackState).requestedPositionUs != playerCore.currentState.discontinuityStartUs) {
                            z3 = true;
                        }
                        if (z3) {
                            PlaybackState stateForPosition = (PlaybackState) update.playbackState;
                            // For an empty timeline or an ad, the requested position is used as
                            // is; otherwise the period's offset in its window is added, for
                            // example 2,000,000 µs requested in a period starting 500,000 µs into
                            // the window gives 2,500,000 µs.
                            if (timeline.isEmpty() || stateForPosition.periodId.isAd()) {
                                j2 = ((PlaybackState) update.playbackState).requestedPositionUs;
                            } else {
                                PeriodId periodId = stateForPosition.periodId;
                                long j3 = stateForPosition.requestedPositionUs;
                                Object periodUid = periodId.periodUid;
                                PeriodInfo period = playerCore.scratchPeriod;
                                timeline.getPeriodByUid(periodUid, period);
                                j2 = j3 + period.positionInWindowUs;
                            }
                            z3 = true;
                        }
                    }
                    // Cleared whether or not a discontinuity was reported, so it never leaks into
                    // the next update.
                    playerCore.pendingDiscontinuity = false;
                    playerCore.applyPlaybackState((PlaybackState) update.playbackState, 1, z3, playerCore.pendingDiscontinuityReason, j2);
                    return;
                }
                return;
            case 15:
                deliverMessage();
                return;
            case 16:
                ((IntentHandler) target).handleIntent((Intent) payload);
                return;
            case 17:
                ((ConnectionManager) target).openRequest((ConnectionRequest) payload);
                return;
            case 18:
                ValueDelivery callback = (ValueDelivery) payload;
                ValueSource valueSource = (ValueSource) target;
                try {
                    // Exceptions from compute() or from deliver() itself both end up failing the
                    // callback's future.
                    callback.deliver(valueSource.compute());
                } catch (Exception e4) {
                    callback.future.fail(e4);
                }
                return;
            case 19:
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) payload, false);
                return;
            case 20:
                ListenerRegistration registration = (ListenerRegistration) target;
                SourceEvent sourceEvent = (SourceEvent) payload;
                registration.listener.onEvent(sourceEvent);
                return;
            case 21:
                ((ValueConsumer) target).accept(payload);
                return;
            case 22:
                int value = ((CountSource) target).currentValue();
                ((IntCallback) payload).onValue(value);
                return;
            case 23:
                HandleMode handleMode = HandleMode.DEFAULT;
                ((RequestBase) target).handleRequest((RequestData) payload, handleMode);
                return;
            case 24:
                notifyListeners();
                return;
            case 25:
                UploadTask uploadTask = (UploadTask) target;
                uploadTask.getClass();
                try {
                    // Upload failures are swallowed, and countDown runs after every attempt, so a
                    // thread waiting on the latch is released whether or not the upload succeeded.
                    UploadRequest request = uploadTask.request;
                    UploadPriority priority = UploadPriority.HIGHEST;
                    TransportTarget transportTarget = ((TransportTarget) request.destination).withPriority(priority);
                    TransportService.getInstance().uploader.upload(transportTarget, 1);
                } catch (Exception ignored) {
                }
                ((CountDownLatch) payload).countDown();
                return;
            case 26:
                ((TypefaceCallback) target).onFontRetrieved((Typeface) payload);
                return;
            case 27:
                ((EventDispatcher) ((SessionCallback) target).dispatcher).dispatch((SessionEvent) payload, 3);
                return;
            default:
                // Writes the payload entries under the session id held by the user metadata.
                UserMetadata userMetadata = (UserMetadata) target;
                ((MetadataStore) userMetadata.store).writeEntries((String) userMetadata.sessionId, (List) payload);
                return;
        }
    }
}
