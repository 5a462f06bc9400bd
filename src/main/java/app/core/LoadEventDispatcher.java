package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

// Sends load events to the registered listeners.
public final class LoadEventDispatcher {
    public final CopyOnWriteArrayList<kotlin.jvm.functions.Function1<Object, ?>> listeners = new CopyOnWriteArrayList<>();

    public void dispatch(Object event) {
        for (kotlin.jvm.functions.Function1<Object, ?> l : listeners) l.invoke(event);
    }
}
