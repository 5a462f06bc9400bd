/*
 * One-method contract that returns the items related to a given owner item.
 */
package app.core;

import java.util.Collection;

/** Gives the items shown together with an item in its popup. */
public interface RelatedItemSource {
    Collection<AbstractIconItem> getRelatedItems(AbstractIconItem owner);
}
