/*
 * Immutable usage summary for one package over a range; every value is stored exactly as passed.
 */
package app.core;

/**
 * How an app was used over a time range: its first and last use (epoch milliseconds) and the
 * total time in the foreground, a kotlin.time.Duration value.
 */
public final class UsageStatsSummary {
    public final String packageName;
    public final long firstTime;
    public final long lastTime;
    /**
     * The long holds a kotlin.time.Duration's internal value, so convert it back through that type
     * instead of reading it as milliseconds.
     */
    public final long duration;

    public UsageStatsSummary(String packageName, long firstTime, long lastTime, long duration) {
        this.packageName = packageName;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
        this.duration = duration;
    }
}
