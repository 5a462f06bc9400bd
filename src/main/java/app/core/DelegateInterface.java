package app.core;

/**
 * Marker for holders that stand in for a delegate target; it adds no members.
 */
public interface DelegateInterface {
}
