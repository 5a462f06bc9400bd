/*
 * Two ids are equal when both the uid and adGroupIndex match, and a null uid is allowed.
 */
package app.core;

import java.util.Objects;

// Identifies a period, and an ad inside it when adGroupIndex is set.
public final class PeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public PeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    /**
     * -1 marks a plain period; any other value, 0 included, counts as an ad.
     */
    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PeriodId && Objects.equals(periodUid, ((PeriodId) o).periodUid) && adGroupIndex == ((PeriodId) o).adGroupIndex;
    }

    @Override
    public int hashCode() {
        // Example: a uid hash of 7 and ad group 2 give 7*31+2 = 219.
        return Objects.hashCode(periodUid) * 31 + adGroupIndex;
    }
}
