/*
 * Enum of week-day name styles, where each constant pairs a TextStyle with a Locale that
 * ZoneSource hands to DayOfWeek.getDisplayName.
 */
package app.core;

import java.time.format.TextStyle;
import java.util.Locale;

// Names of the week days a format writes; DEFAULT uses short English names.
public enum Zone {
    DEFAULT(TextStyle.SHORT, Locale.ENGLISH);

    public final TextStyle style;
    public final Locale locale;

    Zone(TextStyle style, Locale locale) {
        this.style = style;
        this.locale = locale;
    }
}
