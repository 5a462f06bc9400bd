/*
 * Mutable row object that mirrors one stored widget record; every field is public and writable.
 * copy makes an independent row with the same values, so one row can change without touching the
 * other.
 */
package app.core;

/**
 * A stored widget row (table Widget): provider package and class, user serial, app widget id,
 * size spec, labels and state flags.
 */
public final class ClickSpec {
    /**
     * ClickEvent uses the string form of this id as its event key.
     */
    public int id;
    public String packageName;
    public String className;
    /**
     * The retry policy's error policy turns this serial into a user.
     */
    public long userSerial;
    public long time;
    /**
     * Used to ask the app widget manager for the provider info and icon.
     */
    public int widgetId;
    /** Size spec in dp; null leaves a value unset. */
    public Integer width, height, maxWidth, paddingTop;
    public String label;
    public String normalizedLabel;
    /** The section the item is listed under, "#" when the label starts with no letter. */
    public String sectionLabel = "#";
    /**
     * Bit flags, tested by ClickEvent.hasFlag.
     */
    public int flags;

    public ClickSpec(int id, String packageName, String className, long userSerial, long time,
                     int widgetId, Integer width, Integer height, Integer maxWidth, Integer paddingTop,
                     String label, String normalizedLabel, int flags) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.userSerial = userSerial;
        this.time = time;
        this.widgetId = widgetId;
        this.width = width;
        this.height = height;
        this.maxWidth = maxWidth;
        this.paddingTop = paddingTop;
        this.label = label;
        this.normalizedLabel = normalizedLabel;
        this.flags = flags;
    }

    public ClickSpec copy() {
        // Copies field by field, and the shared Integer and String values are immutable.
        // sectionLabel is not a constructor argument, so every copy starts with the "#" default.
        return new ClickSpec(id, packageName, className, userSerial, time, widgetId, width, height,
                maxWidth, paddingTop, label, normalizedLabel, flags);
    }
}
