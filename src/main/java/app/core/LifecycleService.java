package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleService extends Service implements LifecycleOwner {
    public final TipRequest dispatcher = new TipRequest(this);

    @Override
    public final LifecycleRegistry getLifecycle() {
        return (LifecycleRegistry) this.dispatcher.owner;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        this.dispatcher.handleEvent(LifecycleEvent.ON_START);
        return null;
    }

    @Override
    public void onCreate() {
        this.dispatcher.handleEvent(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        this.dispatcher.handleEvent(LifecycleEvent.ON_STOP);
        this.dispatcher.handleEvent(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public final void onStart(Intent intent, int i) {
        this.dispatcher.handleEvent(LifecycleEvent.ON_START);
        super.onStart(intent, i);
    }
}
