package app.core;

// Makes the launcher actions that help items show.
public final class FeatureC {
    public final RetryPolicy retryPolicy;

    public FeatureC(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    // The action uses the given icon transform and the default item info.
    public static AbstractIconItem create(FeatureC factory, String name, int iconResId, Scope transform, HelpItemExtras listener, int defaults) {
        return new LauncherAction(factory.retryPolicy, 0, name, iconResId, (IconTransform) transform, listener, 0, true, null, 0x100);
    }
}
