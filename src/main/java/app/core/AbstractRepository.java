/*
 * Holds one edit entry's display data and its click action.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An edit entry of an options page: title, icon and what a click runs. */
public abstract class AbstractRepository {
    public final String title;
    public final int icon;
    public final boolean enabled;
    public final Function0<Unit> onClick;

    protected AbstractRepository(String title, int icon, boolean enabled, Function0<Unit> onClick) {
        this.title = title;
        this.icon = icon;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    public void click() {
        // A disabled entry ignores clicks silently instead of throwing.
        if (enabled) onClick.invoke();
    }
}
