/*
 * Value key made of a ProfileQuery and an optional group name. equals compares both fields through
 * ObjectUtils.equals, and hashCode computes 31 × packageUser's hash plus the group's hash, so a
 * null group adds 0. Equal keys therefore always hash alike.
 */
package app.core;

public final class NotificationGroupKey {
    public final ProfileQuery packageUser;
    public final String group;

    public NotificationGroupKey(ProfileQuery packageUser, String group) {
        this.packageUser = packageUser;
        this.group = group;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationGroupKey)) return false;
        NotificationGroupKey other = (NotificationGroupKey) o;
        ProfileQuery otherPackageUser = other.packageUser;
        if (!ObjectUtils.equals(packageUser, otherPackageUser)) return false;
        if (!ObjectUtils.equals(group, other.group)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // packageUser is dereferenced here without a check, so it must not be null, while group
        // may be. For example, with group null and a packageUser hash of 2 the result is 62.
        int hash = packageUser.hashCode() * 31;
        String group = this.group;
        return hash + (group == null ? 0 : group.hashCode());
    }

    @Override
    public final String toString() {
        return "NotificationGroupKey(packageUser=" + packageUser + ", group=" + group + ")";
    }
}
