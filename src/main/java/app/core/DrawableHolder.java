/*
 * Holds a fixed Drawable and an associated SwitchTask: resolve returns the same drawable for every
 * key, accepts matches any StateKey, and refresh calls getValue2 on the task and discards the
 * result.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class DrawableHolder extends DrawableState {
    public final Drawable drawable;
    public final SwitchTask stateHolder;

    public DrawableHolder(Drawable drawable, SwitchTask stateHolder) {
        super(0);
        this.drawable = drawable;
        this.stateHolder = stateHolder;
    }

    @Override
    public boolean accepts(Object o) {
        // The cast makes a non-StateKey argument throw ClassCastException; any StateKey, including
        // null, is accepted.
        StateKey potentialMatch = (StateKey) o;
        return true;
    }

    @Override
    public boolean containsView(View view) {
        return false;
    }

    @Override
    public boolean isHolder(Object o) {
        // Only another DrawableHolder counts as a holder here, whatever drawable it carries.
        return ((StateKey) o) instanceof DrawableHolder;
    }

    @Override
    public void refresh() {
        stateHolder.getValue2();
    }

    @Override
    public Object resolve(Scope key) {
        return drawable;
    }
}
