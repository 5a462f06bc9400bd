/*
 * Reads and drives ExpandableBehavior's private state by reflection, looking the member up again
 * on every call.
 */
package app.core;

import android.view.View;

import com.google.android.material.transformation.ExpandableBehavior;

/** Reaches ExpandableBehavior's current state and state-change hook, which the library keeps non-public. */
public final class ExpandableBehaviorAccess {
    public static int state(ExpandableBehavior behavior) {
        try {
            // The names currentState and onExpandedStateChange must match the library's private
            // members; if either is missing, the lookup fails and an IllegalStateException wraps
            // that failure.
            java.lang.reflect.Field field = ExpandableBehavior.class.getDeclaredField("currentState");
            field.setAccessible(true);
            return field.getInt(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean changeState(ExpandableBehavior behavior, View dependency, View child, boolean expanded, boolean animated) {
        try {
            java.lang.reflect.Method method = ExpandableBehavior.class.getDeclaredMethod("onExpandedStateChange", View.class, View.class, boolean.class, boolean.class);
            method.setAccessible(true);
            // An exception thrown inside the hook arrives as InvocationTargetException, which is a
            // ReflectiveOperationException, so it is wrapped in IllegalStateException too.
            return (Boolean) method.invoke(behavior, dependency, child, expanded, animated);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
