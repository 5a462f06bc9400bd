/*
 * Pairs a lock, a scheduler created through CoroutineLauncher3 and a frame callback that points
 * back at this holder. The static companion and thread-local slot are shared across all instances.
 */
package app.core;

public final class ThreadLocalHolder {

    public static final HolderCompanion Companion = new HolderCompanion();

    public static final ThreadLocal threadLocalState = new ThreadLocal();

    public final Lock lock;

    public final Object scheduler;

    public final HolderFrameCallback listener;

    public ThreadLocalHolder() {
        this.lock             = new Lock();
        this.scheduler        = CoroutineLauncher3.create(3, new ProviderFactory(0));
        // This is passed in while the constructor is still running, but lock and scheduler are
        // already assigned by then.
        this.listener         = new HolderFrameCallback(0, this);
    }
}
