/*
 * Single-method predicate, so a lambda can decide for each entry.
 */
package app.core;

/** Decides whether a selected entry is opened as well. */
public interface ClickFilter {
    boolean accept(SelectableEntry entry);
}
