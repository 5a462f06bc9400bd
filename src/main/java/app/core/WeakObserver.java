/*
 * Forwards set changes to a SetDispatchTask held only weakly and registers under that task's key;
 * once the task is collected, the next change unregisters this wrapper from its owner instead of
 * forwarding.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class WeakObserver extends ObserverBase {

    public final ObserverOwner owner;
    public final WeakReference observerRef;

    public WeakObserver(ObserverOwner observerOwner, SetDispatchTask setDispatchTask) {
        super(setDispatchTask.key);
        this.owner = observerOwner;
        this.observerRef = new WeakReference(setDispatchTask);
    }

    @Override
    public void onChanged(Set set) {
        ObserverBase observerBase = (ObserverBase) observerRef.get();
        if (observerBase == null) {
            this.owner.unregister(this);
        } else {
            observerBase.onChanged(set);
        }
    }
}
