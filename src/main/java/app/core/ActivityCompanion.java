/*
 * Stateless class with only a public no-argument constructor.
 */
package app.core;

/**
 * Companion object of AccessDeniedActivity (the instance behind AccessDeniedActivity.Companion).
 */
public final class ActivityCompanion {
    public ActivityCompanion() {
    }
}
