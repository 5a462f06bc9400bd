/*
 * Bundles many small deferred actions into one Runnable. The constructor stores an integer kind
 * and an untyped target, and run switches on kind, casts the target to the type that kind expects,
 * and performs one action. The actions include draining a locked work queue, writing marked
 * pending values to a store, hiding a search bar, relaying out or rebinding views, settling a side
 * sheet, completing a message, and scrolling a wallpaper list to the selected section. Pairing a
 * kind with the wrong target type fails with ClassCastException at the cast.
 */
package app.core;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;


import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

public final class TaskRunnable implements Runnable {
    public final Object target;
    /**
     * Values 0 through 9 each have their own case in run, and any other value takes the default
     * branch.
     */
    public final int kind;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Takes a snapshot only while the pending reference is marked, and clears the mark under the
     * writer's monitor. A second flush with no new mark therefore writes nothing. The store write
     * itself runs after the monitor is released.
     */
    private void flushPendingKeys() {
        PendingKeysWriter writer = (PendingKeysWriter)this.target;
        Map keys = null;
        ((AtomicReference)writer.settleRef).set(null);
        synchronized(writer) {
            if(((AtomicMarkableReference)writer.pendingRef).isMarked()) {
                keys = ((KeysMap)((AtomicMarkableReference)writer.pendingRef).getReference()).snapshot();
                ((AtomicMarkableReference)writer.pendingRef).set(((KeysMap)((AtomicMarkableReference)writer.pendingRef).getReference()), false);
            }
        }

        // Keys stay null when nothing was marked, so the store is not touched.
        if(keys != null) {
            UserMetadata metadata = writer.metadata;
            metadata.store.writeKeys(metadata.sessionId, keys, writer.internal);
        }
    }

    // Runs the action selected by kind on the target given at construction.
    @Override
    public final void run() {
        SectionItem sectionItem;
        String markedValue;
        switch(this.kind) {
            case 0: {
                WorkerState worker = (WorkerState)this.target;
                // Handles one item per pass, holding the lock only while polling so that
                // processing runs unlocked.
                while(true) {
                    ReentrantLock lock = worker.lock;
                    lock.lock();
                    QueuedItem item;
                    try {
                        item = (QueuedItem)worker.queue.poll();
                        // An empty poll clears running and wakes waiters on condition within the
                        // same locked section, so other lock holders see the empty queue and the
                        // flag change together.
                        if(item == null) {
                            worker.running = false;
                            worker.condition.signalAll();
                        }
                    }
                    finally {
                        lock.unlock();
                    }

                    if(item == null) {
                        break;
                    }

                    try {
                        worker.process(item);
                    }
                    catch(Exception e) {
                        // An IOException from a single item is ignored so the queue keeps draining
                        if(!(e instanceof IOException)) {
                            throw e;
                        }
                    }
                }

                return;
            }
            case 6: {
                ((DeferredAction)this.target).perform();
                return;
            }
            case 3: {
                SearchBarScrollController controller = (SearchBarScrollController)this.target;
                if(!controller.activity.isDestroyed()) {
                    // Value 4 is View.INVISIBLE, which hides the bar while keeping its layout
                    // space; a destroyed activity is left alone.
                    controller.searchBar.setVisibility(4);
                }

                break;
            }
            case 5: {
                this.flushPendingKeys();
                break;
            }
            case 2: {
                ((TextInputLayout)this.target).getEditText().requestLayout();
                break;
            }
            case 8: {
                WidgetViewHolder holder = (WidgetViewHolder)this.target;
                // Only a frame with exactly one child is rebound; a frame with zero or several
                // children is skipped.
                WidgetHostView child = holder.frame.getChildCount() == 1 ? ((WidgetHostView)holder.frame.getChildAt(0)) : null;
                if(child != null) {
                    child.bindTo(holder.frame);
                }

                break;
            }
            case 4: {
                UserMetadata metadata = (UserMetadata)this.target;
                boolean marked;
                // Uses the same mark-and-clear pattern as flushPendingKeys: read and unmark under
                // the reference's monitor, write outside it, and return early when nothing was
                // marked.
                synchronized(((AtomicMarkableReference)metadata.userIdRef)) {
                    marked = ((AtomicMarkableReference)metadata.userIdRef).isMarked();
                    if(marked) {
                        markedValue = (String)((AtomicMarkableReference)metadata.userIdRef).getReference();
                        ((AtomicMarkableReference)metadata.userIdRef).set(markedValue, false);
                        marked = true;
                    }
                    else {
                        marked = false;
                        markedValue = null;
                    }
                }

                if(!marked) {
                    return;
                }

                metadata.store.writeValue(metadata.sessionId, markedValue);
                break;
            }
            case 1: {
                SheetState sheetState = (SheetState)this.target;
                // The pending flag is cleared first, so a later post can be scheduled even if this
                // run only retries settling.
                sheetState.pending = false;
                SideSheetBehavior behavior = (SideSheetBehavior)sheetState.sheet;
                // While the drag helper is still dragging, it retries settling toward target and
                // leaves the state unchanged; otherwise a state of 2 is replaced by target.
                if(behavior.viewDragHelper != null && behavior.viewDragHelper.isDragging()) {
                    sheetState.settle(sheetState.target);
                    return;
                }

                if(behavior.state == 2) {
                    behavior.setStateInternal(sheetState.target);
                }

                return;
            }
            case 9: {
                IntentMessage message = (IntentMessage)this.target;
                message.intent.getAction();
                // Completes the message with a null result.
                message.completion.setResult(null);
                return;
            }
            case 7: {
                WallpaperCollectionAdapter adapter = (WallpaperCollectionAdapter)this.target;
                // Nothing happens when no key is selected.
                if(!adapter.selectedKeys.isEmpty()) {
                    // Finds the section whose id equals the first selected key; if none matches,
                    // NoSuchElementException is thrown.
                    Iterator iterator = ((Iterable)adapter.sections).iterator();
                    while(true) {
                        if(!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        else {
                            Object element = iterator.next();
                            if(Objects2.areEqual(Lookup.first(adapter.selectedKeys), ((SectionEntry)element).id)) {
                                sectionItem = ((SectionEntry)element).item;
                                break;
                            }
                        }
                    }

                    ItemPositions layout = adapter.layout;
                    Object[] children = layout.children;
                    int adapterPosition;
                    // With a children array, the first lookup passes kind with bounds 0 and
                    // context. On a miss, it searches children from key to secondaryEnd and shifts
                    // the hit by context minus key: found at 7 with key 5 and context 10 gives 12.
                    if(children != null) {
                        adapterPosition = layout.indexOf(sectionItem, layout.kind, 0, layout.context, 4);
                        if(adapterPosition == -1) {
                            int secondaryIndex = layout.indexOf(sectionItem, layout.children, layout.key, layout.secondaryEnd, 4);
                            adapterPosition = secondaryIndex == -1 ? -1 : secondaryIndex - layout.key + layout.context;
                        }
                    }
                    else {
                        adapterPosition = layout.indexOf(sectionItem, layout.kind, 0, layout.size, 4);
                    }

                    // A position of -1 means the item was not found, and nothing is scrolled.
                    if(adapterPosition != -1) {
                        WallpaperCollectionActivity hostActivity = adapter.hostActivity;
                        TransitionLayout transitionLayout = hostActivity.transitionLayout;
                        if(transitionLayout == null) {
                            transitionLayout = null;
                        }

                        // Any progress other than 1 runs the transition to its end with a duration
                        // of 300.
                        if(transitionLayout.getProgress() != 1f) {
                            transitionLayout.setTransitionDuration(300);
                            transitionLayout.transitionToEnd();
                        }

                        RecyclerView recyclerView = hostActivity.wallpaperList;
                        if(recyclerView == null) {
                            recyclerView = null;
                        }

                        // A target at or past the last visible item is scrolled three positions
                        // further: target 40 with last visible 30 scrolls to 43, while target 10
                        // scrolls to 10.
                        recyclerView.smoothScrollToPosition(adapterPosition >= ((GridLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition() ? adapterPosition + 3 : adapterPosition);
                        return;
                    }
                }

                return;
            }
            default: {
                PendingUploader popupController = (PendingUploader)this.target;
                // The getClass call throws NullPointerException before dispatching if the target
                // is null.
                popupController.getClass();
                ((Dispatcher)popupController.target).dispatch(new IconSizeCallback(19, popupController));
            }
        }
    }
}
