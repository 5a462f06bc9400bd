/*
 * Format part that writes the day of week in the zone's style and locale, e.g. Mon for a Monday
 * with DEFAULT.
 */
package app.core;

import java.time.ZonedDateTime;

// Format part: the week day's name.
public final class ZoneSource implements Wrapper.Source {
    public final Zone zone;

    public ZoneSource(Zone zone) {
        this.zone = zone;
    }

    @Override
    public void format(ZonedDateTime time, StringBuilder out) {
        out.append(time.getDayOfWeek().getDisplayName(zone.style, zone.locale));
    }
}
