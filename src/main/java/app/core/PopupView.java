/*
 * Callback interface for the popup's item groups. The Sets and Lists are raw, so implementers cast
 * their elements themselves.
 */
package app.core;

import java.util.List;
import java.util.Set;

/**
 * Told about changes to the shown item groups: the items selected, unselected and changed, and
 * the lists of one group after an update, with whether shortcuts and apps were loaded.
 */
public interface PopupView {
    void onSelectionChanged(Set selected, Set unselected, Set changed);

    void onGroupChanged(ItemGroup group, List added, List removed, List updated, List unchanged, boolean shortcutsLoaded, boolean appsLoaded);
}
