package app.core;

import java.util.Collection;
import java.util.Set;

/**
 * Base for the providers of items shown on the home screen; owner is derived from the scope that is
 * passed in.
 */
public abstract class AbstractDescriptor {
    public final PrefsHelper prefs;
    public final SortScope owner;

    public AbstractDescriptor(PrefsHelper prefs, kotlinx.coroutines.CoroutineScope coroutineScope2) {
        this.prefs = prefs;
        this.owner = ChildScopes.of(coroutineScope2);
    }

    public abstract Collection getChildren();

    /**
     * No-op by default; subclasses override only when needed.
     */
    public void initialize(ShownShortcutList shownShortcutList) {
    }

    /**
     * Does nothing by default, leaving all three sets unchanged.
     */
    public void collectDependencies(Set set, Set set2, Set set3) {
    }

    public abstract BaseListItem resolve(AbstractIconItem abstractIconItem);
}
