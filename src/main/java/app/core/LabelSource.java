/*
 * Normalizes a label by decomposing it to NFD and dropping the combining marks, then takes the
 * section letter from that result.
 */
package app.core;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Derives the stored forms of an item label: the normalized label searches match against, and
 * the section label the item is listed under.
 */
public final class LabelSource extends Defaults {
    /** Lower case without accents, e.g. "Café" gives "cafe". */
    public String title(String label) {
        // NFD splits accented letters into base letter plus mark, so stripping marks keeps the
        // base; a null label throws NullPointerException.
        String decomposed = Normalizer.normalize(label, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}+", "").toLowerCase(Locale.ROOT);
    }

    /** The upper-case first letter of the normalized label, or "#" when it starts with none. */
    public String summary(String label) {
        String normalized = title(label).trim();
        // Digits, symbols and empty labels all fall under "#", e.g. "42 apps" gives "#".
        if (normalized.isEmpty() || !Character.isLetter(normalized.codePointAt(0))) {
            return "#";
        }
        // Works on the first code point, so "élan" gives "E".
        return new String(Character.toChars(normalized.codePointAt(0))).toUpperCase(Locale.ROOT);
    }
}
