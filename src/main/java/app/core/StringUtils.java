/*
 * Many methods here are thin aliases of another one in the same class. appendField and
 * appendAndBuild call appendValue, the three-object format calls concat, and showMessage calls
 * showToast. Six differently named methods return toIndex's result. The two dialog methods set the
 * message first, then return the button text.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * String building and matching helpers, toasts, and the ordinal of an enum value that is stored as
 * its ordinal plus one (0 standing for null).
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Appends the value and the suffix to the builder and returns the whole text. */
    public static String appendValue(StringBuilder builder, Object value, String suffix) {
        // Changes the builder in place, and the result includes what it already held: builder
        // "a=", value 5 and suffix ";" give "a=5;".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendField(StringBuilder builder, Object value, String suffix) {
        return appendValue(builder, value, suffix);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return appendValue(builder, value, suffix);
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static String append(String text, String suffix) {
        return text + suffix;
    }

    public static String concat(Object first, Object second, Object third) {
        // append(Object) writes null as "null", so concat(null, 1, "x") gives "null1x".
        return new StringBuilder().append(first).append(second).append(third).toString();
    }

    /** Puts the message text into the dialog and gives the text of its button. */
    public static CharSequence format(android.content.Context context, int messageRes, DialogBuilder builder, int mask, int buttonRes) {
        // The message is set before the button text is read, and mask is passed on unchanged.
        IntentLauncher.setMessage(builder, context.getText(messageRes), mask);
        return context.getText(buttonRes);
    }

    public static String format(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    /** {@code first + separator + second}, as for a path and its child's name. */
    public static String join(String first, String separator, String second) {
        // String concatenation writes a null operand as "null".
        return first + separator + second;
    }

    public static String appendSeparator(String text, String separator) {
        return text + separator;
    }

    /** Example: (3, 5, "id ", " => ") gives "id 3 => 5". */
    public static String formatPair(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    public static String formatIndexMessage(int index, int length, String prefix, String separator) {
        // Same shape as formatPair: (7, 4, "index ", " of ") gives "index 7 of 4".
        return prefix + index + separator + length;
    }

    public static String formatLengthError(int value, int limit, String prefix, String separator) {
        return prefix + value + separator + limit;
    }

    public static int intHash(int value) {
        // Returns the int as its own hash.
        return value;
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // Uses Kotlin's startsWith; with ignoreCase set, "Hello" starts with "he".
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** True when the text contains the query. */
    public static boolean matches(String text, String query, boolean ignoreCase) {
        // Uses Kotlin's contains, so an empty query matches any text.
        return StringsKt.contains(text, query, ignoreCase);
    }

    /** A one-entry property map: the annotation type to its instance. */
    public static HashMap mapOf(Class annotationType, Object annotation) {
        HashMap map = new HashMap();
        map.put(annotationType, annotation);
        return map;
    }

    /** A read-only copy of the properties, as a finished descriptor holds them. */
    public static Map build(Map properties) {
        // Copies first, so later changes to properties do not show through; the wrapper throws
        // UnsupportedOperationException on any write.
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    /** The bundle keys of the given field numbers: each number in radix 36. */
    public static String[] register(int... fields) {
        String[] keys = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            // Radix 36 uses the digits, then a to z: 35 gives "z", 36 gives "10" and -1 gives
            // "-1".
            keys[i] = Integer.toString(fields[i], Character.MAX_RADIX);
        }
        return keys;
    }

    /** Shows the string as a short (0) or long (1) toast. */
    public static void showToast(Context context, int resId, Context toastContext, int duration) {
        // The text is read from context, but the toast is shown through toastContext; duration
        // goes to Toast unchanged.
        Toast.makeText(toastContext, context.getText(resId), duration).show();
    }

    public static void showMessage(Context context, int resId, Context toastContext, int duration) {
        showToast(context, resId, toastContext, duration);
    }

    /** The ordinal of an enum value stored as ordinal + 1; 0 (null) throws. */
    public static int toIndex(int value) {
        // Zero is how null is stored, so it is refused; 3 gives ordinal 2.
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /**
     * ordinal, ordinalOf, scaleModeIndex, kindOf, toSizeKind and errorKind all return toIndex's
     * result, so zero throws from each of them.
     */
    public static int ordinal(int value) {
        return toIndex(value);
    }

    public static int ordinalOf(int value) {
        return toIndex(value);
    }

    public static int scaleModeIndex(int value) {
        return toIndex(value);
    }

    public static int kindOf(int value) {
        return toIndex(value);
    }

    public static int toSizeKind(int value) {
        return toIndex(value);
    }

    public static int errorKind(int value) {
        return toIndex(value);
    }

    /** Sets the dialog's message from messageRes (mask as for IntentLauncher.setMessage) and gives the text of buttonRes. */
    public static CharSequence formatString(android.content.Context context, int messageRes, DialogBuilder builder, int mask, int buttonRes) {
        // Same steps as the dialog overload of format: set the message, then read the button text.
        IntentLauncher.setMessage(builder, context.getText(messageRes), mask);
        return context.getText(buttonRes);
    }
}
