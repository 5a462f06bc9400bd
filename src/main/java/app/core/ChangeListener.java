/*
 * Receives one batch of item changes as three sets.
 */
package app.core;

import java.util.Set;

/**
 * Told about one batch of item changes: the items added, updated and removed.
 */
public interface ChangeListener {
    void onChanged(Set added, Set updated, Set removed);
}
