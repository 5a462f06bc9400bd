package app.core;

/**
 * Text helpers: blank checks, trimming, searching and picking the leading letter of a label.
 */
public final class InitialLetterUtil {
    private InitialLetterUtil() {
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            int index = !startFound ? start : end;
            boolean match = Character.isWhitespace(text.charAt(index));
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!match) {
                    break;
                }
                end--;
            }
        }
        return text.subSequence(start, end + 1);
    }

    public static CharSequence trimWhitespace(CharSequence text) {
        return trim(text);
    }

    /** The trimmed text, as queries and signatures are compared and encoded. */
    public static CharSequence normalize(CharSequence text) {
        return trim(text);
    }

    /** The first n characters, or the whole text when shorter. */
    public static String take(String text, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return text.substring(0, Math.min(n, text.length()));
    }

    /** The first character, or null for empty text. */
    public static Character firstCharacter(CharSequence text) {
        return text.length() == 0 ? null : text.charAt(0);
    }

    /** The first letter in the text, or null when it has none. */
    public static Character firstLetter(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetter(c)) {
                return c;
            }
        }
        return null;
    }

    /** The last character of the text (a weather icon code's day or night letter); empty text throws. */
    public static char initialLetter(CharSequence text) {
        if (text.length() == 0) {
            throw new java.util.NoSuchElementException("Char sequence is empty.");
        }
        return text.charAt(text.length() - 1);
    }

    /** True when the text begins with the given character, in either case. */
    public static boolean matchesInitial(CharSequence text, char initial) {
        return text.length() > 0 && equalsIgnoreCase(text.charAt(0), initial);
    }

    public static boolean startsWithChar(CharSequence text, char c) {
        return text.length() > 0 && text.charAt(0) == c;
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return indexOf(text, other, 0, ignoreCase) >= 0;
    }

    public static boolean containsService(CharSequence text, CharSequence other, boolean ignoreCase) {
        return containsText(text, other, ignoreCase);
    }

    /** Index of the character at or after start, or -1. The mask argument is unused. */
    public static int indexOfChar(CharSequence text, char c, int start, int mask) {
        for (int i = Math.max(start, 0); i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    /** Index of the first occurrence of the string, or -1. The mask argument is unused. */
    public static int indexOf(CharSequence text, int mask, String other) {
        return indexOf(text, other, 0, false);
    }

    /** Index of the last occurrence of the string, or -1. The mask argument is unused. */
    public static int lastIndexOf(CharSequence text, int mask, String other) {
        return text.toString().lastIndexOf(other);
    }

    /** The part after the last delimiter, or the missing value when there is none. */
    public static String substringAfterLast(char delimiter, String text, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? missing : text.substring(index + 1);
    }

    private static int indexOf(CharSequence text, CharSequence other, int start, boolean ignoreCase) {
        int last = text.length() - other.length();
        for (int i = Math.max(start, 0); i <= last; i++) {
            boolean match = true;
            for (int j = 0; j < other.length(); j++) {
                char a = text.charAt(i + j);
                char b = other.charAt(j);
                if (ignoreCase ? !equalsIgnoreCase(a, b) : a != b) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return i;
            }
        }
        return -1;
    }

    private static boolean equalsIgnoreCase(char a, char b) {
        if (a == b) {
            return true;
        }
        char upperA = Character.toUpperCase(a);
        char upperB = Character.toUpperCase(b);
        return upperA == upperB || Character.toLowerCase(upperA) == Character.toLowerCase(upperB);
    }
}
