/*
 * Parses text into a non-negative int, clamping values out of range.
 */
package app.core;

public abstract class SafeInts {
    public static final ValueHolder holder = Factories.DEFAULT.create(new IndexedProvider(29));

    /**
     * Parsing as a long allows clamping: "3000000000" gives Integer.MAX_VALUE, "-5" gives 0, and
     * null, "12a" or a number beyond long range gives defaultValue.
     */
    public static final int parseIntOrDefault(String text, int defaultValue) {
        if (text != null) {
            try {
                long l = Long.parseLong(text);
                if (l > 2147483647L) {
                    return Integer.MAX_VALUE;
                }
                if (l < 0L) {
                    return 0;
                }
                return (int) l;
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }
}
