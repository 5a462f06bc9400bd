package app.core;

/**
 * Static helpers for creating {@link TextIconDrawable} and for generating
 * letter-index labels.
 */
public final class TextIconDrawableFactory {

    /**
     * Creates a {@link TextIconDrawable} with the given parameters.
     *
     * @param label       the text to draw
     * @param textColor   the text colour
     * @param fontManager supplies the font set whose typeface is used
     * @param flags       packed flags: set bit 3 (0x08) for small text, bit 4
     *                    (0x10) for non-centered positioning
     * @return the created text icon drawable
     */
    public static TextIconDrawable create(
            TextIconDrawableFactory factory, String label, ColorSpec textColor,
            AppUsageInfo fontManager, int flags) {
        // Flag 0x08 scales text to two thirds; flag 0x10 turns off centering.
        float sizeMultiplier = (flags & 8) != 0 ? 0.6666667f : 1.0f;
        boolean isCentered = (flags & 16) == 0;
        factory.getClass();
        FontSet fontSet = ((FontManager) fontManager).fontSet;
        return new TextIconDrawable(
                label, textColor, fontSet.medium.typeface, false, sizeMultiplier,
                isCentered);
    }

    /**
     * Returns the index label for the given text, or {@code null} if there
     * is none.
     *
     * @param tag the text to extract the index label from
     * @return the index label, or {@code null}
     */
    public static String indexLabelFor(String tag) {
        // Returns null when the trimmed text is empty.
        String cleaned_str = InitialLetterUtil.trim(tag).toString();

        if (cleaned_str.length() == 0) return null;

        char firstChar = cleaned_str.charAt(0);

        boolean keepFirstChar;
        // A first character that is not an uppercase letter (or, without the Unicode flag, lies
        // outside A to Z and is not accepted by ArgChecks) becomes the label alone.
        if (FeatureFlags.unicodeLetters) {
            keepFirstChar = kotlin.text.CharsKt.getCategory(firstChar) != kotlin.text.CharCategory.UPPERCASE_LETTER;
        } else {
            // outside 'A'..'Z'
            keepFirstChar = ('A' > firstChar || firstChar >= '[')
                    && !ArgChecks.accepts(firstChar);
        }

        if (keepFirstChar) {
            return String.valueOf(cleaned_str.charAt(0));
        }

        // Otherwise the label is up to the first two characters, trimmed; blank gives null.
        String sub_clean = InitialLetterUtil.trim(InitialLetterUtil.take(cleaned_str, 2)).toString();
        if (!InitialLetterUtil.isBlank(sub_clean)) {
            return sub_clean;
        }
        return null;
    }
}
