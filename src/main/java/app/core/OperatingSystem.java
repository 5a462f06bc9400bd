/*
 * Immutable value describing an operating system by platform code, version, build version and a
 * jailbroken flag, with equals, hashCode and toString built from those four fields.
 */
package app.core;

public final class OperatingSystem extends OsInfo {
    public final String buildVersion;
    public final boolean jailbroken;
    public final int platform;
    public final String version;

    public OperatingSystem(int platform, String version, String buildVersion, boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OsInfo) {
            OsInfo info = (OsInfo) obj;
            OperatingSystem other = (OperatingSystem) info;
            // Two instances are equal when all four fields match, with the strings compared by
            // equals rather than by reference.
            return this.platform == other.platform && this.version.equals(other.version) && this.buildVersion.equals(other.buildVersion) && this.jailbroken == other.jailbroken;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, XOR-ing each in and multiplying by 1000003. The
        // flag adds 1231 for true and 1237 for false, the values Boolean.hashCode uses, so equal
        // objects hash alike.
        return ((((((this.platform ^ 1000003) * 1000003) ^ this.version.hashCode()) * 1000003) ^ this.buildVersion.hashCode()) * 1000003) ^ (this.jailbroken ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "OperatingSystem{platform=" + this.platform + ", version=" + this.version + ", buildVersion=" + this.buildVersion + ", jailbroken=" + this.jailbroken + "}";
    }
}
