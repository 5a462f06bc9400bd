/*
 * Identifies an app component per user, so the same app in several profiles gives distinct keys
 * that work in hash maps.
 */
package app.core;

import android.content.ComponentName;
import android.os.UserHandle;

/** Key of an app component for one user: equal when both the component name and the user are. */
public final class ComponentKey {
    /** Companion handle; reading it makes sure the class is loaded. */
    public static final CompanionObject Companion = new CompanionObject();

    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }

    /**
     * Builds the ComponentName from its package and class strings, then delegates to the main
     * constructor.
     */
    public ComponentKey(String packageName, String className, UserHandle user) {
        this(new ComponentName(packageName, className), user);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ComponentKey)) {
            return false;
        }
        ComponentKey key = (ComponentKey) other;
        // Both fields are dereferenced without null checks, so keys must be built with non-null
        // parts.
        return componentName.equals(key.componentName) && user.equals(key.user);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination over the same two fields equals compares, which
        // keeps it consistent with equals.
        return 31 * componentName.hashCode() + user.hashCode();
    }

    @Override
    public String toString() {
        // Prints the flattened component, a hash sign, then the user's hash; for example
        // a.b/a.b.Main#0 when that hash is 0.
        return componentName.flattenToString() + "#" + user.hashCode();
    }

    /** Type of {@link #Companion}. */
    public static final class CompanionObject {
    }
}
