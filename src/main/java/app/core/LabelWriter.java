/*
 * Collects format parts in order and writes a time by letting each part append to one
 * StringBuilder; optional builds its parts in a separate writer and stores them as one nested
 * part.
 */
package app.core;

import java.time.ZonedDateTime;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.List;

// Builds a date-time format from parts and writes times with it; alternatives only matter for parsing, so the main branch is kept.
public final class LabelWriter {
    /**
     * Parts run in insertion order, so the order of the builder calls is the order of the output.
     */
    public final List<Wrapper> parts = new ArrayList<>();

    public void add(Wrapper part) {
        parts.add(part);
    }

    public void addRaw(Wrapper part) {
        parts.add(part);
    }

    public void text(String text) {
        add(new Wrapper(new Wrapper.Text(text)));
    }

    public void field(ChronoField field, int width) {
        add(new Wrapper(new Wrapper.Field(field, width)));
    }

    /** Four-digit year. */
    public void flush() {
        field(ChronoField.YEAR, 4);
    }

    /** Seconds. */
    public void close() {
        field(ChronoField.SECOND_OF_MINUTE, 2);
    }

    public void appendHours() {
        field(ChronoField.HOUR_OF_DAY, 2);
    }

    public void appendMinutes() {
        field(ChronoField.MINUTE_OF_HOUR, 2);
    }

    public void alternatives(ObjectFunction[] others, ObjectFunction main) {
        main.apply(this);
    }

    public void optional(String onZero, ObjectFunction block) {
        // A fresh writer keeps the block's parts out of this list until they are wrapped as one
        // optional part.
        LabelWriter inner = new LabelWriter();
        block.apply(inner);
        add(new Wrapper(new Wrapper.Optional(onZero, inner.parts)));
    }

    public String format(ZonedDateTime time) {
        StringBuilder out = new StringBuilder();
        for (Wrapper part : parts) {
            part.format(time, out);
        }
        return out.toString();
    }
}
