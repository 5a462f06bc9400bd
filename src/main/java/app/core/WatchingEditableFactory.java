/*
 * Editable factory with static slots for a shared instance, its lock and a watcher class.
 */
package app.core;

import android.text.Editable;
import android.text.SpannableStringBuilder;

// Shared editable factory; changeWatcherClass is the layout's change-watcher class when found.
public final class WatchingEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile WatchingEditableFactory instance;
    public static Class<?> changeWatcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        // Each call returns a new builder holding a copy of the source's text.
        return new SpannableStringBuilder(source);
    }
}
