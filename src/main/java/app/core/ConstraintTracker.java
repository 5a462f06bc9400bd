package app.core;

/** Source of one device state (network, battery, storage) that work constraints are checked against. */
public abstract class ConstraintTracker {
}
