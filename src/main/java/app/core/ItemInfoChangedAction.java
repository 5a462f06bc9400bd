/*
 * Runs as a two-argument suspend lambda that logs a change set of added, updated and removed items
 * for a task, then hands it to an item repository's listeners. Empty change sets stop after
 * logging. Otherwise the repository's rate limiter decides, by the change set's hash code, whether
 * to notify listeners or report an IllegalStateException instead. Each invocation goes through a
 * fresh instance made by create.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class ItemInfoChangedAction extends SuspendLambda implements TwoArgFunction {

    public final VariantHolder owner;
    public final ItemChanges changes;
    public final int taskId;


    public ItemInfoChangedAction(VariantHolder owner, ItemChanges changes, int taskId, kotlin.coroutines.Continuation $completion$) {
        super(2, $completion$);
        this.owner = owner;
        this.changes = changes;
        this.taskId = taskId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation $completion$, Object object) {
        return new ItemInfoChangedAction(owner, changes, taskId, $completion$);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecker.throwOnFailure(obj);

        VariantHolder variant = this.owner;
        int taskId = this.taskId;
        ItemChanges log = this.changes;

        AppLogger.LOCK.info(
                "Item info changed for task " + taskId + ". " +
                        "Added: " + log.added + " " +
                        "Updated: " + log.updated + " " +
                        "Removed: " + log.removed
        );

        Set add = log.added;
        Set update = log.updated;
        Set remove = log.removed;

        // An empty change set is logged but is neither checked against the limiter nor dispatched.
        if (add.isEmpty() && update.isEmpty() && remove.isEmpty()) {
            return UnitResult.INSTANCE;
        }

        ItemRepository itemRepo = (ItemRepository) variant.target;
        // Change sets with equal hash codes share one limiter allowance.
        int key = log.hashCode();
        // A change set that already used up its allowance in the limiter's window is reported
        // instead of dispatched.
        if (!itemRepo.changeLimiter.isOverLimit(key)) {
            itemRepo.ensureLoaded();
            ListenerList listenerList = itemRepo.listeners;
            Iterator it = listenerList.items.iterator();
            ChangeListener listener = null;
            // The first tagged listener is notified before all others
            while (true) {
                // The loop stops at the first Tagged element, or when the list runs out, in which
                // case listener stays null; any later Tagged elements are never notified.
                if (it.hasNext()) {
                    Object obj2 = it.next();
                    if (obj2 instanceof Tagged) {
                        listener = (ChangeListener) obj2;
                    } else {
                        continue;
                    }
                }
                break;
            }
            ChangeListener iconHandler = listener;
            if (iconHandler != null) {
                iconHandler.onChanged(add, update, remove);
            }
            ArrayList<ChangeListener> arrayList = listenerList.items;
            if (!arrayList.isEmpty()) {
                // Non-tagged listeners run from last to first: for items [A, T, B] with T Tagged,
                // the calls go to T, then B, then A.
                for (int i = arrayList.size() - 1; -1 < i; i--) {
                    ChangeListener element = arrayList.get(i);
                    if (!(element instanceof Tagged)) {
                        element.onChanged(add, update, remove);
                    }
                }
            }
        } else {
            int nAdd = add.size();
            int nUpdate = update.size();
            int nRemove = remove.size();

            String message = "onItemInfoChanged rate limiter kicked in for task " + taskId + ": (" + nAdd + "x add, " + nUpdate + "x update, " + nRemove + "x remove)";

            CoroutineBuilders.report(new IllegalStateException(message));
        }

        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the continuation and runs its body at once with a Unit
        // result; the scope argument is discarded.
        return ((ItemInfoChangedAction) create((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).invokeSuspend(UnitResult.INSTANCE);
    }
}
