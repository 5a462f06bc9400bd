package app.core;

import java.util.ArrayList;

/**
 * Listeners of one kind, in the order they were added; owners notify them by walking
 * {@link #items}.
 */
public final class ListenerList<T> {
    public final ArrayList<T> items = new ArrayList<>();

    public void onResult(T item) {
        items.add(item);
    }
}
