/*
 * Wraps a channel callback so a Mutex's owner is released around resumption: results and page-load
 * events go to delegatedChannel with a callback bound to the mutex, while cancellation, context
 * and completion calls pass straight through.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DelegatingChannel implements Subscriber2, PageCallback {
    public final Mutex delegate;
    public final ResultCallback2 delegatedChannel;

    public DelegatingChannel(Mutex mutex, ResultCallback2 resultCallback2) {
        this.delegate = mutex;
        this.delegatedChannel = resultCallback2;
    }

    @Override
    public final ResumeToken onNext(Object obj, Marker3 marker3) {
        UnitResult unitResult = (UnitResult) obj;
        Mutex mutex = this.delegate;
        // The delegate receives a ResumeCallback tied to this wrapper and the mutex; the caller's
        // marker is not passed on.
        ResumeCallback resumeCallback = new ResumeCallback(mutex, 1, this);
        ResumeToken token = this.delegatedChannel.onNext(unitResult, resumeCallback);
        // A successful resume clears the mutex owner.
        if (token != null) {
            Mutex.updater.set(mutex, null);
        }
        return token;
    }

    @Override
    public final void invokeOnCancellation(QueueSegment segment, int index) {
        this.delegatedChannel.invokeOnCancellation(segment, index);
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegatedChannel.resumeWith(obj);
    }

    @Override
    public final void onPageLoaded(Object obj, Marker3 marker3) {
        UnitResult unitResult = UnitResult.INSTANCE;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = Mutex.updater;
        Mutex mutex = this.delegate;
        // The owner is cleared before resumeImpl runs, so work started by the resume already sees
        // no owner; the incoming object and marker are ignored and UnitResult is sent instead.
        atomicReferenceFieldUpdater.set(mutex, null);
        ResumeAction resumeAction = new ResumeAction(mutex, 22, this);
        ResultCallback2 channel = this.delegatedChannel;
        channel.resumeImpl(unitResult, channel.resumeMode, new CallbackWrapper(1, resumeAction));
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getContext() {
        return this.delegatedChannel.context;
    }

    @Override
    public final void completeResume(Object obj) {
        this.delegatedChannel.completeResume(obj);
    }
}
