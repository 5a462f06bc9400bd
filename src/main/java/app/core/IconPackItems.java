/*
 * A floating action button visibility listener that stores a target, argument, action and kind.
 * The one-argument constructor leaves the others null and kind 0.
 */
package app.core;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

// Holder of a target plus arguments; as a visibility listener it runs its action once shown.
public final class IconPackItems extends FloatingActionButton.OnVisibilityChangedListener {
    public final Object target;
    public final Object arg;
    public final Object action;
    public final int kind;

    public IconPackItems(Object target, Object arg, Object action, int kind) {
        this.target = target;
        this.arg = arg;
        this.action = action;
        this.kind = kind;
    }

    public IconPackItems(Object target) {
        this(target, null, null, 0);
    }

    @Override
    public void onShown(FloatingActionButton fab) {
        // Only a Runnable action runs; any other action, null included, does nothing, and target,
        // arg and kind are not consulted.
        if (action instanceof Runnable) ((Runnable) action).run();
    }
}
