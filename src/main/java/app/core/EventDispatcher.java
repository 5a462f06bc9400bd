/*
 * Routes one callback value to a target fixed at construction, with the integer kind deciding how
 * both are cast. Kinds 0 and 1 ignore the configuration or intent they receive and ask an
 * ActivityHolder to launch an update; every other kind hands the HomeData value to the target's
 * onHomeData.
 */
package app.core;

import android.content.Intent;
import android.content.res.Configuration;

public final class EventDispatcher implements Listener, RunnablePoster {
    public final int kind;
    public final Object target;

    public EventDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Posts the work to the main thread. */
    @Override
    public void post(ObjectFunction task) {
        // Builds a new main-looper Handler on each call, and the task always receives null as its
        // argument.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> task.apply(null));
    }

    @Override
    public final void accept(Object value) {
        if (this.kind == 0) {
            // The cast still runs, so a value of the wrong type throws ClassCastException even
            // though it is not used.
            Configuration configuration = (Configuration) value;
            ((ActivityHolder) this.target).launchUpdate();
        } else if (this.kind == 1) {
            Intent intent = (Intent) value;
            ((ActivityHolder) this.target).launchUpdate();
        } else {
            HomeData data = (HomeData) value;
            ((HomeDataListener) ((HomeDataSource) this.target)).onHomeData(data);
        }
    }

    public final Object getTarget() {
        return target;
    }

    // Sends a session event through the target's transport.
    public final void dispatch(SessionEvent event, int flags) {
        ((ViewBridge) this.target).log(event);
    }
}
