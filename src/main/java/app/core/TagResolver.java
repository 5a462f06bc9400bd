/*
 * One-method lookup: callers pass the item and a refresh flag and must handle a null result.
 */
package app.core;

/**
 * Resolves the details of an item, such as the shortcuts it shows; null when it has none.
 */
public interface TagResolver {
    Object resolve(AbstractIconItem item, boolean refresh);
}
