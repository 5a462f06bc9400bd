package app.core;

import java.lang.reflect.Method;

/**
 * A listener registered by reflection; {@link #dispose} removes it again with the matching
 * remove method.
 */
public final class ListenerSubscription {
    public final Method removeMethod;
    public final Object owner;
    public final Object listener;

    public ListenerSubscription(Method removeMethod, Object owner, Object listener) {
        this.removeMethod = removeMethod;
        this.owner = owner;
        this.listener = listener;
    }

    public void dispose() {
        try {
            this.removeMethod.invoke(this.owner, this.listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
