/*
 * Resolves a placed widget's integer id to its icon item.
 */
package app.core;

// Looks up placed widgets by id.
public interface WidgetSource {
    AbstractIconItem getWidget(int id);
}
