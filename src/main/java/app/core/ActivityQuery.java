/*
 * A value type used as a lookup key: two queries are equal when both their component and their
 * user handle are equal, and hashCode combines the same two fields, so equal queries hash alike.
 */
package app.core;

import android.content.ComponentName;
import android.os.UserHandle;

/**
 * Names one launcher activity: its component and the user profile it belongs to.
 */
public final class ActivityQuery {
    public final ComponentName component;
    public final UserHandle userHandle;

    public ActivityQuery(ComponentName component, UserHandle userHandle) {
        this.component = component;
        this.userHandle = userHandle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityQuery)) {
            return false;
        }
        ActivityQuery query = (ActivityQuery) other;
        // Both fields must be non-null; they are dereferenced here and in hashCode.
        return component.equals(query.component) && userHandle.equals(query.userHandle);
    }

    @Override
    public final int hashCode() {
        // For example, component hash 2 and user hash 5 give 2 * 31 + 5 = 67, while the swapped
        // pair gives 157.
        return component.hashCode() * 31 + userHandle.hashCode();
    }

    @Override
    public final String toString() {
        return "ActivityQuery(component=" + component + ", userHandle=" + userHandle + ")";
    }
}
