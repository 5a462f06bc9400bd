/*
 * Mutable holder whose predicate stays null until a caller assigns it.
 */
package app.core;

/** Holds the optional predicate a view is tested with; no predicate means the test fails. */
public final class PredicateHolder {
    public ViewPredicate predicate;
}
