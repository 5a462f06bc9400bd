/*
 * Formats the year as exactly two digits, zero-padded.
 */
package app.core;

import java.time.ZonedDateTime;

// Format part: the last two digits of the year.
public final class DefaultSource implements Wrapper.Source {
    @Override
    public void format(ZonedDateTime time, StringBuilder out) {
        // floorMod keeps the value in 0..99 even for negative years; for example, 123 gives 23,
        // and 5 prints as 05.
        int year = Math.floorMod(time.getYear(), 100);
        out.append(year < 10 ? "0" : "").append(year);
    }
}
