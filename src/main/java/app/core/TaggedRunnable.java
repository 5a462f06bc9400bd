/*
 * Runs one of several deferred actions chosen by kind, with target and payload cast to the types
 * that kind expects. Kinds 0 and 1 reach the host behind the target's SurfaceCallbackAdapter, kind
 * 2 edits view tags, and any other kind starts widget binding.
 */
package app.core;

import android.view.View;

public final class TaggedRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public TaggedRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ActivityHolder3 binder = (ActivityHolder3) target;
                // getClass() throws NullPointerException if target is null, before any other work
                // is done.
                binder.getClass();
                // read only; the value is not used
                int registryState = ServiceRegistry.state;
                SurfaceCallbackAdapter w = (SurfaceCallbackAdapter) binder.payload;
                ServiceHub serviceHub = w.host;
                serviceHub.getClass();
                QueryMessage message = new QueryMessage((QueryHelper) payload);
                // The payload is wrapped in a new QueryMessage and posted on the host's message
                // bus under code 25.
                serviceHub.messageBus.post(25, message);
                return;
            }
            case 1: {
                ActivityHolder3 binder = (ActivityHolder3) target;
                LockObject activityManager = (LockObject) payload;
                binder.getClass();
                // The empty synchronized block acquires and releases the payload's monitor, so
                // this thread waits while another thread holds that lock before scheduling.
                synchronized(activityManager){}
                SurfaceCallbackAdapter depDao = (SurfaceCallbackAdapter) binder.payload;
                // read only; the value is not used
                int registryState = ServiceRegistry.state;
                TaskScheduler scheduler = depDao.host.scheduler;
                TaskResult op = scheduler.createTask((ExecutorHandle) scheduler.executorState.handle);
                scheduler.schedule(op, 1_020, new ProfileTask(op, activityManager, 11));
                return;
            }
            case 2: {
                ViewTagSetter reference = (ViewTagSetter) target;
                View[] tiles = (View[]) payload;
                // A key of -1 skips that step. Stamping runs before clearing, so if both keys are
                // equal each tag ends up null.
                if (reference.keyId != -1) {
                    for (View tile : tiles) tile.setTag(reference.keyId, System.nanoTime());
                }
                if (reference.clearKey != -1) {
                    for (View tile : tiles) tile.setTag(reference.clearKey, null);
                }
                return;
            }
            default:
                ((WidgetHostManager) target).startBinding((ClickEvent) payload);
        }
    }
}
