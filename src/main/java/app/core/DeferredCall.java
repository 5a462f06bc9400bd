/*
 * Packs a pending call into one object, and the constructor used decides which interface method
 * may be invoked on it. The owner, payload, index and time fields take different types in each
 * form. dispatchTo casts them for the CacheKey form and runNext for the upload form. run acts only
 * when the owner is a LogSession, so on the other forms it does nothing.
 */
package app.core;

public final class DeferredCall implements ListenerAction, GuardedAction, Runnable {
    public final int index;
    public final Object owner;
    public final Object payload;
    /**
     * Stays 0 for the CacheKey and upload constructors; only the log and surface forms assign it.
     */
    public long time;

    public DeferredCall(int i, CacheKey player, CacheKey bar) {
        this.index = i;
        this.owner = player;
        this.payload = bar;
    }

    public DeferredCall(UploadCoordinator uploader, TransportContext ts, int lev) {
        this.owner = uploader;
        this.payload = ts;
        this.index = lev;
    }

    @Override
    public final void dispatchTo(Object dispatcher) {
        // The cast requires the dispatcher to be a KeyChangeListener; any other type throws
        // ClassCastException.
        KeyChangeListener updateBar = (KeyChangeListener) dispatcher;
        // Throws NullPointerException here when the dispatcher is null, before the listener is
        // called.
        updateBar.getClass();
        CacheKey player = (CacheKey) this.owner;
        CacheKey newBar = (CacheKey) this.payload;
        updateBar.onKeyChanged(this.index, player, newBar);
    }

    // Schedules the next attempt for the stored transport context.
    @Override
    public final Object runNext() {
        // The index is read as the current level, so a call built with level 2 reschedules at
        // level 3, always passing false as the last argument.
        int nextLev = this.index + 1;
        UploadCoordinator uploader = (UploadCoordinator) this.owner;
        uploader.workScheduler.schedule((TransportContext) this.payload, nextLev, false);
        return null;
    }

    public DeferredCall(LogSession session, long time, String mark, int i) {
        this.owner = session;
        this.payload = mark;
        this.index = i;
        this.time = time;
    }

    public DeferredCall(ActivityHolder3 dispatcher, android.view.Surface surface, long time) {
        this.owner = dispatcher;
        this.payload = surface;
        this.index = 0;
        this.time = time;
    }

    // Writes a session mark; a rendered-frame notice has no listener callback to reach.
    @Override
    public final void run() {
        if (owner instanceof LogSession) {
            ((LogSession) owner).record(time, (String) payload);
        }
    }
}
