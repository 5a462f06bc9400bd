/*
 * Removes a RecyclerView item's view and marks item holders removed. removeViewIfHidden drives
 * this work and needs holder to be set. It first resets the item holder's recyclable state and
 * shadow links. Next it asks the child registry to drop the view, using the registry's state field
 * to block re-entry. Finally it either reports the removal to the adapter state or removes a
 * temporarily detached view. Subclasses supply the animation itself through the abstract methods.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ItemRemovalAnimator {
    public long duration;
    public long startDelay;
    /**
     * When this is null, removeViewIfHidden returns at once and leaves the item holder untouched.
     */
    public ItemAnimatorHost holder;
    public long endDelay;
    public long changeTime;
    public ArrayList pending;

    /**
     * Marks the holder removed unless it is already removed or bit 4 of its flags is set.
     */
    public static void removeIfHidden(ItemHolder viewHolder) {
        int flags = viewHolder.flags;
        if (!viewHolder.isRemoved() && (flags & 4) == 0) {
            viewHolder.markRemoved();
        }
    }

    public final void clearPending() {
        ArrayList pendingList = this.pending;
        if (pendingList.size() > 0) {
            pendingList.get(0).getClass();
            throw new ClassCastException();
        }

        pendingList.clear();
    }

    public abstract void cancelAnimations();

    public abstract boolean isRunning();

    public abstract void animateRemoval(ItemHolder viewHolder);

    public abstract void onRemoveStarted();

    /**
     * The outcome lives in removed, which starts true and becomes false whenever the registry
     * keeps the view. A set bit 0x10 in the holder flags skips all registry work.
     */
    public final void removeViewIfHidden(ItemHolder viewHolder) {
        ItemAnimatorHost host = this.holder;
        if (host != null) {
            boolean removed = true;
            viewHolder.setRecyclable(true);
            // A holder that shadows another but is not itself shadowed loses its shadowed link.
            // The shadowing link is always cleared on the next line.
            if (viewHolder.shadowedHolder != null && viewHolder.shadowingHolder == null) {
                viewHolder.shadowedHolder = null;
            }

            viewHolder.shadowingHolder = null;
            if ((viewHolder.flags & 0x10) == 0) {
                RecyclerView recyclerView = (RecyclerView) host.recyclerView;
                recyclerView.jrlB6dgi7AR19OQ8hW4x();
                ChildViewRegistry children = recyclerView.DQPZmWETF7RSvK9UamxpOlSNey;
                FileInfo bucket = (FileInfo) children.bucket;
                Clock2 callback = (Clock2) children.callback;
                int state = children.state;
                View view = viewHolder.itemView;
                // State 1 is the removeView(At) case named in the message below. State 2 means
                // this method is already running, and any other value takes the lookup path.
                if (state != 1) {
                    if (state == 2) {
                        throw new IllegalStateException("Cannot call removeViewIfHidden within removeViewIfHidden");
                    }

                    // Leaves the block early once the view has been dropped from the children
                    hide: {
                        try {
                            // State 2 during the lookup makes a nested call throw. The finally
                            // block resets it to 0 even if hide or the callback throws.
                            children.state = 2;
                            int index = ((RecyclerView) callback.recyclerView).indexOfChild(view);
                            // A view that is not a child is still hidden and counts as removed.
                            if (index == -1) {
                                children.hide(view);
                                break hide;
                            }
                            // An index the bucket accepts is dropped from the bucket, the view is
                            // hidden and the callback is told. Otherwise control falls out of the
                            // block and removed becomes false.
                            if (bucket.endDelayCheck(index)) {
                                bucket.endDelayRemove(index);
                                children.hide(view);
                                callback.onRemoved(index);
                                break hide;
                            }
                        } finally {
                            children.state = 0;
                        }

                        removed = false;
                    }
                } else {
                    // While the registry is removing its hidden view, that same view is left in
                    // place, so removed is false.
                    if ((View) children.hidden != view) {
                        throw new IllegalStateException("Cannot call removeViewIfHidden within removeView(At) for a different view");
                    }

                    removed = false;
                }

                // Only a removed view has its holder looked up and passed to the adapter state,
                // first to unused and then to dispatchRemoved.
                if (removed) {
                    ItemHolder removedHolder = RecyclerView.WPja3MuodLHpCFRb1nlV2Pk(view);
                    RecyclerAdapterState recyclerState = recyclerView.Uan0rPkPy9SJeaKyJuLvGJPqc0;
                    recyclerState.unused(removedHolder);
                    recyclerState.dispatchRemoved(removedHolder);
                    // These toString calls run only when the static debug flag is set, and their
                    // results are discarded.
                    if (RecyclerView.DUv8XGCYFyeicOmsiRD13xYCWK) {
                        Objects.toString(view);
                        recyclerView.toString();
                    }
                }

                recyclerView.h0ekI0Nf87JaVVhubaEsQP3(!removed);
                // A view the registry kept that is only temporarily detached is removed as a
                // detached view, without animation.
                if (!removed && viewHolder.isTmpDetached()) {
                    recyclerView.removeDetachedView(view, false);
                    return;
                }
            }
        }
    }
}
