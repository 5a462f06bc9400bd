/*
 * Format part that writes the time's month as a short English name, whatever the device's
 * language.
 */
package app.core;

import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.Locale;

// Format part: the month's short English name.
public final class ModeSource implements Wrapper.Source {
    public final Mode mode;

    public ModeSource(Mode mode) {
        this.mode = mode;
    }

    @Override
    public void format(ZonedDateTime time, StringBuilder out) {
        // TextStyle.SHORT in English gives three-letter names, so a time in March appends Mar and
        // nothing else.
        out.append(time.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
    }
}
