/*
 * Identifies one app component in one user profile and prints it as the short component name
 * followed by the user.
 */
package app.core;

import android.content.ComponentName;
import android.os.UserHandle;

/**
 * A component of an app in one user profile, such as a launcher activity or a widget provider.
 */
public final class PackageInfo2 {
    public final ComponentName component;
    public final UserHandle user;
    /** Same as component. */
    public final ComponentName componentName;

    public PackageInfo2(ComponentName component, UserHandle user) {
        this.component = component;
        // Both fields hold the same ComponentName reference, so reading either gives the same
        // object.
        this.componentName = component;
        this.user = user;
    }

    /** The component className of the app that key names, in key's profile. */
    public PackageInfo2(ProfileQuery key, String className) {
        // Builds the component from the key's package name and the given class name, and uses the
        // key's user profile.
        this(new ComponentName(key.packageName, className), key.user);
    }

    /** The component, read for its package name. */
    public ComponentName getInfo() {
        return component;
    }

    @Override
    public String toString() {
        // Uses the short flattened form, so a class in the package's own namespace prints with a
        // leading dot.
        return component.flattenToShortString() + "#" + user;
    }
}
