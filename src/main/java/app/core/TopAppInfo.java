/*
 * Immutable value holding one ranked app's item, position and usage figures, with equality,
 * hashing and a text form over all five fields.
 */
package app.core;

/**
 * Information about a top app.
 */
public final class TopAppInfo {
    public final AbstractIconItem itemInfo;
    public final int index;
    public final int appLaunchCount;
    public final int notificationOpenCount;
    public final long estimatedUsageDuration;

    public TopAppInfo(AbstractIconItem itemInfo, int index, int appLaunchCount,
                      int notificationOpenCount, long estimatedUsageDuration) {
        this.itemInfo = itemInfo;
        this.index = index;
        this.appLaunchCount = appLaunchCount;
        this.notificationOpenCount = notificationOpenCount;
        this.estimatedUsageDuration = estimatedUsageDuration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TopAppInfo)) return false;
        TopAppInfo topAppItem = (TopAppInfo) o;
        // Items are compared through ObjectUtils.equal, so equality follows the item's own equals.
        if (!ObjectUtils.equal(itemInfo, topAppItem.itemInfo)) return false;
        if (index != topAppItem.index) return false;
        if (appLaunchCount != topAppItem.appLaunchCount) return false;
        if (notificationOpenCount != topAppItem.notificationOpenCount) return false;
        // Durations are compared through DurationUtil rather than ==, which matches hashDuration
        // in hashCode so that equal objects hash alike.
        if (!DurationUtil.sameDuration(estimatedUsageDuration, topAppItem.estimatedUsageDuration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // itemInfo must be non-null here, because hashCode is called on it directly and a null
        // value throws NullPointerException.
        int result = itemInfo.hashCode();
        // Each field is folded in with the multiplier 31, so order matters: swapping the launch
        // and notification counts gives a different hash.
        result = 31 * result + index;
        result = 31 * result + appLaunchCount;
        result = 31 * result + notificationOpenCount;
        result = 31 * result + DurationUtil.hashDuration(estimatedUsageDuration);
        return result;
    }

    @Override
    public String toString() {
        // The duration is formatted by DurationUtil instead of being printed as a raw long.
        String usageDuration = DurationUtil.formatDuration(estimatedUsageDuration);
        return "TopAppInfo(itemInfo=" + itemInfo + ", index=" + index + ", appLaunchCount=" + appLaunchCount +
               ", notificationOpenCount=" + notificationOpenCount + ", estimatedUsageDuration=" +
               usageDuration + ")";
    }
}
