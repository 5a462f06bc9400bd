/*
 * Decides whether one icon item matches the typed query by trying the item's stringKey first and
 * then its source name, and returns the first hit. If the query itself contains CJK text, plain
 * case-insensitive prefix tests are used. If any query candidate is CJK, ShapeLookup.findBest runs
 * with a tier derived from query length. Otherwise, short queries use offset prefix tests and
 * longer ones use findBest. extraLenient skips the stringKey attempts in that last path, so only
 * the source name counts, and it is matched against pool rather than input.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Maps an AbstractIconItem to a ResolvedMatch, or null when nothing matches. An empty query always
 * yields null.
 */
public final class ShapeMatcher implements ObjectFunction {
    public final MatchContext ctx;
    public final boolean extraLenient;
    /**
     * input supplies the query and candidates for stringKey matching; pool supplies them for
     * source-name matching in the non-CJK path.
     */
    public final QueryText input;
    public final QueryText pool;
    public final LabelNormalizer resolver;

    public ShapeMatcher(MatchContext ctx, QueryText input, QueryText pool, LabelNormalizer resolver, boolean extraLenient) {
        this.ctx = ctx;
        this.input = input;
        this.pool = pool;
        this.resolver = resolver;
        this.extraLenient = extraLenient;
    }

    @Override
    public final Object apply(Object obj) {
        AbstractIconItem request = (AbstractIconItem) obj;
        QueryText holder = this.input;
        String text = (String) holder.query;
        if (text.length() != 0) {
            if (ScriptUtils.containsCjk(text)) {
                if (kotlin.text.StringsKt.startsWith(request.stringKey, text, true)) {
                    // In this path stringKey hits are tagged 0 and source-name hits 1, while the
                    // later paths tag source-name hits 0.
                    return new ResolvedMatch(request, new MatchResult(0, 0));
                }
                if (kotlin.text.StringsKt.startsWith(request.source.getName(), text, true)) {
                    return new ResolvedMatch(request, new MatchResult(1, 0));
                }
                return null;
            }
            int len = text.length();
            ArrayList candidates = (ArrayList) holder.candidates;
            boolean anyCjk = false;
            // candidates is typed ArrayList, so the instanceof test is always true and only
            // emptiness matters; an empty list leaves anyCjk false.
            if (!(candidates instanceof Collection) || !candidates.isEmpty()) {
                Iterator iterator = candidates.iterator();
                anyCjk = false;
                while (iterator.hasNext()) {
                    // Stops at the first candidate whose code point lies in one of the cjkBlocks.
                    if (CharEntry.cjkBlocks.contains(Character.UnicodeBlock.of(((CharEntry) iterator.next()).codePoint))) {
                        anyCjk = true;
                        break;
                    }
                }
            }
            if (anyCjk) {
                // The tier is 0 for lengths up to 2, 1 for 3 to 6, and 2 for 7 or more; a
                // four-character query therefore gets tier 1.
                int tier = 0;
                if (len > 2) {
                    if (len <= 6) {
                        tier = 1;
                    } else {
                        tier = 2;
                    }
                }
                MatchResult result = ShapeLookup.findBest(candidates, this.resolver.toSearchKey(request.stringKey), tier);
                if (result != null) {
                    return new ResolvedMatch(request, result);
                }
                // The source name is tried with the same tier only after the stringKey search
                // returns null.
                MatchResult result2 = ShapeLookup.findBest(candidates, this.resolver.toSearchKey(request.source.getName()), tier);
                if (result2 != null) {
                    return new ResolvedMatch(request, result2);
                }
                return null;
            }
            QueryText holder2 = this.pool;
            boolean extraLenient = this.extraLenient;
            int tier2 = 0;
            if (len <= 3) {
                if (!extraLenient) {
                    CharIndex index = CharIndexHolder.Companion;
                    String str = request.stringKey;
                    index.getClass();
                    // Each listed value is passed to startsWith as a start index into stringKey,
                    // compared case-insensitively. A hit at index 4 returns MatchResult(0, 4).
                    for (Number number : (List<Number>) CharIndex.lookup(str).codepoints.getValue()) {
                        int codePoint = number.intValue();
                        if (kotlin.text.StringsKt.startsWith(request.stringKey, text, codePoint, true)) {
                            return new ResolvedMatch(request, new MatchResult(0, codePoint));
                        }
                    }
                }
                for (Number number : (List<Number>) CharIndex.lookup(request.source.getName()).codepoints.getValue()) {
                    int codePoint2 = number.intValue();
                    // The source name is compared against pool's query and, unlike stringKey,
                    // case-sensitively.
                    if (kotlin.text.StringsKt.startsWith(request.source.getName(), (String) holder2.query, codePoint2, false)) {
                        return new ResolvedMatch(request, new MatchResult(0, codePoint2));
                    }
                }
            } else {
                // The tier is 0 for lengths 4 to 5, 1 for 6 to 7, 2 for 8 to 10, and 3 beyond
                // that; a nine-character query therefore gets tier 2.
                if (len > 5) {
                    if (len <= 7) {
                        tier2 = 1;
                    } else if (len <= 10) {
                        tier2 = 2;
                    } else {
                        tier2 = 3;
                    }
                }
                if (!extraLenient) {
                    MatchResult bestResult = ShapeLookup.findBest(candidates, this.resolver.toSearchKey(request.stringKey), tier2);
                    if (bestResult != null) {
                        return new ResolvedMatch(request, bestResult);
                    }
                }
                // Uses pool's candidates, not input's, so the source name is scored against the
                // other query form.
                MatchResult bestResult2 = ShapeLookup.findBest((ArrayList) holder2.candidates, this.resolver.toSearchKey(request.source.getName()), tier2);
                if (bestResult2 != null) {
                    return new ResolvedMatch(request, bestResult2);
                }
                return null;
            }
        }
        // Reached for an empty query, and for queries of up to three characters when no start
        // index matches.
        return null;
    }
}
