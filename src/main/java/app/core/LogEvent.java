/*
 * Holds one logged event's nine fields as an immutable value. These are two times, a code,
 * compliance data, a source extension as bytes or JSON, a timezone offset, network info and
 * experiment ids. equals, hashCode and toString cover the same nine fields, so equal events
 * produce equal hashes. Nullable references count as equal when both are null, and the byte array
 * is compared and hashed by content.
 */
package app.core;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final ComplianceData complianceData;
    public final long eventUptimeMs;
    /**
     * The constructor stores the caller's array without copying, so changing that array later
     * changes this event's equality and hash.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;
    public final ExperimentIds experimentIds;

    public LogEvent(long eventTimeMs, Integer eventCode, ComplianceData complianceData, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo, ExperimentIds experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogEventBase)) {
            return false;
        }
        LogEvent other = (LogEvent) ((LogEventBase) obj);
        // Fields are compared in declaration order, and the first mismatch falls through to return
        // false.
        if (this.eventTimeMs == other.eventTimeMs) {
            Integer code = this.eventCode;
            if ((code == null ? other.eventCode == null : code.equals(other.eventCode))) {
                ComplianceData complianceData = this.complianceData;
                if ((complianceData == null ? other.complianceData == null : complianceData.equals(other.complianceData)) && this.eventUptimeMs == other.eventUptimeMs) {
                    byte[] bytes = sourceExtension;
                    byte[] otherBytes = obj instanceof LogEvent ? ((LogEvent) obj).sourceExtension : other.sourceExtension;
                    // Arrays.equals compares contents element by element and treats two null
                    // arrays as equal.
                    if (Arrays.equals(bytes, otherBytes)) {
                        String otherJson = other.sourceExtensionJsonProto3;
                        String json = sourceExtensionJsonProto3;
                        if (json == null ? otherJson == null : json.equals(otherJson)) {
                            if (this.timezoneOffsetSeconds == other.timezoneOffsetSeconds) {
                                NetworkConnectionInfo info = this.networkConnectionInfo;
                                NetworkConnectionInfo otherInfo = other.networkConnectionInfo;
                                ExperimentIds ids = this.experimentIds;
                                if ((info == null ? otherInfo == null : info.equals(otherInfo)) && (ids == null ? other.experimentIds == null : ids.equals(other.experimentIds))) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = eventTimeMs;
        int i = 0;
        Integer code = eventCode;
        // Each field is XORed into the running value, which is then multiplied by 1000003. A long
        // is first folded to int by XORing its high and low halves. For eventTimeMs 1 the fold
        // gives 1, and 1 XOR 1000003 gives 1000002, which is then multiplied by 1000003.
        int hashCode = ((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003 ^ (code == null ? 0 : code.hashCode())) * 1000003;

        ComplianceData complianceData = this.complianceData;
        int hashCode2 = (hashCode ^ (complianceData == null ? 0 : complianceData.hashCode())) * 1000003;

        long uptime = this.eventUptimeMs;
        // Arrays.hashCode hashes the extension bytes by content and gives 0 for a null array,
        // matching the content comparison in equals.
        int hashCode3 = ((hashCode2 ^ (int) (uptime ^ (uptime >>> 32))) * 1000003 ^ Arrays.hashCode(sourceExtension)) * 1000003;

        String json = this.sourceExtensionJsonProto3;
        int hashCode4 = (hashCode3 ^ (json == null ? 0 : json.hashCode())) * 1000003;

        long offset = this.timezoneOffsetSeconds;
        NetworkConnectionInfo info = this.networkConnectionInfo;
        int hashCode5 = ((hashCode4 ^ (int) (offset ^ (offset >>> 32))) * 1000003 ^ (info == null ? 0 : info.hashCode())) * 1000003;

        ExperimentIds experimentIds = this.experimentIds;
        // A null experimentIds contributes 0, the same as every other null field.
        if (experimentIds != null) {
            i = experimentIds.hashCode();
        }
        return hashCode5 ^ i;
    }

    @Override
    public final String toString() {
        // The byte array is printed element by element rather than as an array reference.
        return "LogEvent{eventTimeMs=" + eventTimeMs + ", eventCode=" + eventCode + ", complianceData=" + complianceData + ", eventUptimeMs=" + eventUptimeMs + ", sourceExtension=" + Arrays.toString(sourceExtension) + ", sourceExtensionJsonProto3=" + sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + timezoneOffsetSeconds + ", networkConnectionInfo=" + networkConnectionInfo + ", experimentIds=" + experimentIds + "}";
    }
}
