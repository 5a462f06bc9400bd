package app.core;

import java.util.Collection;
import java.util.Set;

/**
 * Base for items built for a home fragment; owner is derived from the scope that is passed in.
 */
public abstract class AbstractDescriptor {
    public final HomeFragment fragment;
    public final SortScope owner;

    public AbstractDescriptor(HomeFragment homeFragment, kotlinx.coroutines.CoroutineScope coroutineScope2) {
        this.fragment = homeFragment;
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
