/*
 * Builds LauncherAction objects for help items from a name, icon resource, optional transform and
 * listener, all sharing the factory's RetryPolicy.
 */
package app.core;

// Makes the launcher actions that help items show.
public final class FeatureC {
    public final RetryPolicy retryPolicy;

    public FeatureC(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    // Bit 1 of defaults gives the action the default item info; without a transform the action
    // draws the icon resource, or its default icon when there is none.
    public static AbstractIconItem create(FeatureC factory, String name, int iconResId, Scope transform, HelpItemExtras listener, int defaults) {
        // Example: defaults 1 with a null transform gives mask 0x110; defaults 0 with a transform
        // gives 0.
        int mask = ((defaults & 1) != 0 ? 0x100 : 0) | (transform == null ? 0x10 : 0);
        // A non-null transform must be an IconTransform, or the cast throws.
        return new LauncherAction(factory.retryPolicy, 0, name, iconResId, (IconTransform) transform, listener, 0, true, null, mask);
    }
}
