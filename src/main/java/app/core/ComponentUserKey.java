/*
 * A hash key that pairs a component with a profile serial number, for use in maps and sets.
 */
package app.core;

import android.content.ComponentName;

import java.util.Objects;

/**
 * Key of one app component in one user profile, the profile given by its serial number. Two keys
 * are equal when both parts are.
 */
public final class ComponentUserKey {
    public final ComponentName component;
    public final long userSerial;

    public ComponentUserKey(ComponentName component, long userSerial) {
        this.component = component;
        this.userSerial = userSerial;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, and Objects.equals allows the component itself to be null.
        if (!(other instanceof ComponentUserKey)) return false;
        ComponentUserKey that = (ComponentUserKey) other;
        return userSerial == that.userSerial && Objects.equals(component, that.component);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the serial and combines both parts, so equal keys always hash alike.
        return Objects.hash(component, userSerial);
    }
}
