/*
 * Service that exposes a LifecycleRegistry by forwarding its own callbacks as lifecycle events to
 * a ServiceLifecycleDispatcher. onCreate sends create, onBind and onStart send start, and
 * onDestroy sends stop and then destroy.
 */
package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class LifecycleService extends Service implements LifecycleOwner {
    public final ServiceLifecycleDispatcher dispatcher = new ServiceLifecycleDispatcher(this);

    @Override
    public final LifecycleRegistry getLifecycle() {
        return (LifecycleRegistry) this.dispatcher.owner;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        this.dispatcher.handleEvent(Lifecycle.Event.ON_START);
        return null;
    }

    @Override
    public void onCreate() {
        // Each event is sent before super is called; a subclass that overrides onCreate or
        // onDestroy must call super, or observers miss these events.
        this.dispatcher.handleEvent(Lifecycle.Event.ON_CREATE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        this.dispatcher.handleEvent(Lifecycle.Event.ON_STOP);
        this.dispatcher.handleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public final void onStart(Intent intent, int i) {
        this.dispatcher.handleEvent(Lifecycle.Event.ON_START);
        super.onStart(intent, i);
    }
}
