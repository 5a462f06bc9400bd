/*
 * Subclasses get every change to a shown group as four lists, split by kind of change, plus a
 * loaded flag.
 */
package app.core;

import java.util.List;

/**
 * Base of a navigation session node: the item view types its list shows and whether it keeps its
 * state when left; told when the shown groups change.
 */
public abstract class SessionNode {
    /**
     * Stored as given, not copied, so later changes to the caller's array show through.
     */
    public final int[] viewTypes;
    public final boolean retained;

    public SessionNode(int[] viewTypes, boolean retained) {
        this.viewTypes = viewTypes;
        this.retained = retained;
    }

    public abstract void onNavigationChanged(ShownShortcutList group, List added, List removed, List updated, List unchanged, boolean loaded);
}
