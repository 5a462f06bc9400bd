/*
 * A companion instance with no state and a public no-argument constructor, so any holder can
 * create one.
 */
package app.core;

/**
 * Companion object of PreferenceStore2 (the instance behind PreferenceStore2.Companion).
 */
public final class CompanionObject {
    public CompanionObject() {
    }
}
