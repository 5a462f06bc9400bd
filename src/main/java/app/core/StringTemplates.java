/*
 * format adds only the closing ')', so prefix and middle must hold any '('. Prefix "a (" and
 * middle ", b (" with 1 and 2 give "a (1, b (2)".
 */
package app.core;

/**
 * Builds messages of the form {@code "<prefix><first><middle><second>)"}, e.g. "size (3 != other
 * size (2)".
 */
public final class StringTemplates {
    private StringTemplates() {
    }

    public static String format(int first, int second, String prefix, String middle) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(')');
        return builder.toString();
    }
}
