/*
 * Lists the offsets where a match may start in a text. The list is computed lazily, on first
 * access, and cached.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a match may start in a text: the offsets of its code points, those that start a word
 * first, then the others, each in text order.
 */
public final class CharIndex {
    public final kotlin.Lazy<List<Number>> codepoints;

    private CharIndex(String text) {
        this.codepoints = kotlin.LazyKt.lazy(() -> {
            List<Number> starts = new ArrayList<>();
            List<Number> inside = new ArrayList<>();
            // Offsets are char indexes, and a surrogate pair advances i by two. Tracing "ab cd": 0
            // and 3 follow non-letters and begin words, while 1, 2 and 4 do not, so the result is
            // [0, 3, 1, 2, 4].
            for (int i = 0, previous = -1; i < text.length(); previous = text.codePointAt(i), i += Character.charCount(text.codePointAt(i))) {
                boolean wordStart = previous < 0 || !Character.isLetterOrDigit(previous);
                (wordStart && Character.isLetterOrDigit(text.codePointAt(i)) ? starts : inside).add(i);
            }
            starts.addAll(inside);
            return starts;
        });
    }

    public static CharIndex lookup(String text) {
        return new CharIndex(text);
    }
}
