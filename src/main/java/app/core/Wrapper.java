/*
 * Builds date-time text by appending parts to one StringBuilder. Each Wrapper delegates to a
 * Source, which may be fixed text, a padded number field, a UTC offset or an Optional group.
 * Optional asks each part's isZero before writing, so a group such as trailing seconds can be
 * replaced by fixed text when every number in it is zero.
 */
package app.core;

import java.time.ZonedDateTime;
import java.time.temporal.ChronoField;
import java.util.List;

// One part of a LabelWriter date-time format; its source writes the part's text.
public final class Wrapper {
    public final Source source;

    public Wrapper(Source source) {
        this.source = source;
    }

    public void format(ZonedDateTime time, StringBuilder out) {
        source.format(time, out);
    }

    public interface Source {
        void format(ZonedDateTime time, StringBuilder out);

        /** Whether the value this part writes is zero (text parts count as zero). */
        default boolean isZero(ZonedDateTime time) {
            // Parts that keep this default, including fixed text, week-day names and nested
            // Optional groups, never make a group non-zero.
            return true;
        }
    }

    /** Fixed text. */
    public static final class Text implements Source {
        public final String text;

        public Text(String text) {
            this.text = text;
        }

        @Override
        public void format(ZonedDateTime time, StringBuilder out) {
            out.append(text);
        }
    }

    /** A number field, zero-padded to width digits (the last width digits when longer). */
    public static final class Field implements Source {
        public final ChronoField field;
        public final int width;

        public Field(ChronoField field, int width) {
            this.field = field;
            this.width = width;
        }

        @Override
        public void format(ZonedDateTime time, StringBuilder out) {
            String digits = String.valueOf(time.get(field));
            // Pads with zeros up to width, e.g. width 4 and value 7 give 0007.
            for (int i = digits.length(); i < width; i++) {
                out.append('0');
            }
            // Only width 2 keeps the last two digits, e.g. year 2024 gives 24; other widths write
            // longer values whole.
            out.append(width == 2 && digits.length() > 2 ? digits.substring(digits.length() - 2) : digits);
        }

        @Override
        public boolean isZero(ZonedDateTime time) {
            return time.get(field) == 0;
        }
    }

    /** UTC offset as +HHMM. */
    public static final class Offset implements Source {
        @Override
        public void format(ZonedDateTime time, StringBuilder out) {
            int seconds = time.getOffset().getTotalSeconds();
            // Works on the absolute value so the sign is written once, and leftover seconds are
            // dropped, e.g. -19800 seconds gives -0530 and 3600 gives +0100.
            int minutes = Math.abs(seconds) / 60;
            out.append(seconds < 0 ? '-' : '+').append(String.format(java.util.Locale.ROOT, "%02d%02d", minutes / 60, minutes % 60));
        }

        @Override
        public boolean isZero(ZonedDateTime time) {
            return time.getOffset().getTotalSeconds() == 0;
        }
    }

    /** onZero when every part's value is zero, else the parts. */
    public static final class Optional implements Source {
        public final String onZero;
        public final List<Wrapper> parts;

        public Optional(String onZero, List<Wrapper> parts) {
            this.onZero = onZero;
            this.parts = parts;
        }

        @Override
        public void format(ZonedDateTime time, StringBuilder out) {
            boolean zero = true;
            for (Wrapper part : parts) {
                // The non-short-circuit AND asks every part, and one non-zero part is enough to
                // write all the parts.
                zero &= part.source.isZero(time);
            }
            // An empty parts list stays zero and writes onZero; e.g. parts ":" and a two-digit
            // seconds field write onZero at second 0 and :05 at second 5.
            if (zero) {
                out.append(onZero);
                return;
            }
            for (Wrapper part : parts) {
                part.format(time, out);
            }
        }
    }
}
