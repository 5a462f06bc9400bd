/*
 * Continuation that keeps IconLoader.load's state across a suspension; its fields hold the icon,
 * item, list and other values, and resuming feeds the result back into load.
 */
package app.core;

import android.graphics.drawable.Drawable;

import java.util.List;

public final class SuspendingContinuation2 extends Continuation {
    public Object callbackState;
    public IconSyncManager host;
    public int label;
    public IconItem item;
    public AbstractIconItem coroutineContext;
    public Drawable icon;
    public IconLoader listener;
    public final IconLoader owner;
    public List items;
    public Object result;

    public SuspendingContinuation2(IconLoader loader, Continuation completion) {
        super(completion);
        this.owner = loader;
    }

    /**
     * Stores the resumed value, sets the sign bit of label, then re-enters load with a null first
     * argument and this object, so the saved state comes from these fields.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
