/*
 * Normalizes a label once and hands back either a sort key or a search key built from it.
 */
package app.core;

import java.text.Normalizer;
import java.util.Locale;

// Builds sort and search keys from app labels: accents stripped, lower case.
public final class LabelNormalizer extends Defaults implements Preferences2 {
    private static String normalize(String label) {
        // A null label becomes the empty key, so both keys sort and match as empty.
        if (label == null) return "";
        String s = Normalizer.normalize(label, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
        return s.toLowerCase(Locale.ROOT).trim();
    }

    public SessionMode toSortKey(String label) {
        String key = normalize(label);
        return () -> key;
    }

    public String toSearchKey(String label) {
        // Runs of whitespace become one space: "  Café   Noir " gives "cafe noir".
        return normalize(label).replaceAll("\\s+", " ");
    }
}
