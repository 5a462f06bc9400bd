/*
 * Static helpers in which each group of same-behaving aliases forwards to a single body, so a
 * change to that body reaches every alias. The methods hold no state; those taking a
 * DialogBuilder, SharedPreferences or Registry change that argument as a side effect.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Helpers for dialog texts, string building, preference writes and hash codes, and the step that
 * adds a single definition to a module of the dependency container.
 */
public final class DialogMessages {

    private DialogMessages() {
    }

    /**
     * Adds a definition to the module through a new {@link BindingAction} and returns that action,
     * so options can be applied to it next.
     */
    public static BindingAction bindAction(Binding binding, Registry registry) {
        // The action is created, added and then returned, so options set on it afterwards act on
        // the object that was passed to add.
        BindingAction action = new BindingAction(binding);
        registry.add(action);
        return action;
    }

    /** Same as {@link #bindAction}. */
    public static BindingAction bind(Binding binding, Registry registry) {
        return bindAction(binding, registry);
    }

    /**
     * Sets the dialog's title from titleRes and returns the text of messageRes, which the caller
     * then sets as the dialog's message.
     */
    public static CharSequence buildMessage(Context context, int titleRes, DialogBuilder dialog, int messageRes) {
        // The title is set on the builder here, but the message is only returned; getText keeps
        // any styling in the resource text.
        dialog.setTitle(context.getText(titleRes));
        return context.getText(messageRes);
    }

    /** Same as {@link #buildMessage}. */
    public static CharSequence build(Context context, int titleRes, DialogBuilder dialog, int messageRes) {
        return buildMessage(context, titleRes, dialog, messageRes);
    }

    /** Same as {@link #buildMessage}. */
    public static CharSequence createMessage(Context context, int titleRes, DialogBuilder dialog, int messageRes) {
        return buildMessage(context, titleRes, dialog, messageRes);
    }

    /** Same as {@link #buildMessage}. */
    public static CharSequence formatMessage(Context context, int titleRes, DialogBuilder dialog, int messageRes) {
        return buildMessage(context, titleRes, dialog, messageRes);
    }

    /** Same as {@link #buildMessage}. */
    public static CharSequence permissionMessage(Context context, int titleRes, DialogBuilder dialog, int messageRes) {
        return buildMessage(context, titleRes, dialog, messageRes);
    }

    /** Same as {@link #buildMessage}, with the message as a plain string. */
    public static String buildErrorMessage(Context context, int titleRes, DialogBuilder dialog, int messageRes) {
        // toString drops any styling spans from the resource text.
        return buildMessage(context, titleRes, dialog, messageRes).toString();
    }

    /** The two parts joined, for example "Unsupported commandId " and "x" give "Unsupported commandId x". */
    public static String concat(String prefix, Object value) {
        // Java string joining writes a null value as "null", so "id " and null give "id null".
        return prefix + value;
    }

    /** Same as {@link #concat}. */
    public static String concatMessage(String prefix, Object value) {
        return prefix + value;
    }

    /** The three parts joined, for example "toIndex (", 5 and ")." give "toIndex (5).". */
    public static String formatMessage(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** Writes one boolean preference and applies the edit in the background. */
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure.
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * One step of a 31-based hash code: the value's hash added to the running result, times the
     * multiplier. The value must not be null.
     */
    public static int combineHash(Object value, int result, int multiplier) {
        // With result 1, multiplier 31 and value "a" (hash 97), this gives (1 + 97) * 31 = 3038.
        // int arithmetic wraps on overflow, and a null value throws NullPointerException.
        return (result + value.hashCode()) * multiplier;
    }

    /** Same as {@link #combineHash}. */
    public static int hashWith(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    /** Same as {@link #combineHash}. */
    public static int combine(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    /** Same as {@link #combineHash}. */
    public static int mixHash(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    /** Same as {@link #combineHash}. */
    public static int hashCombine(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    /**
     * Value kept within min and max: min when value is below it, else the smaller of max and
     * current (callers pass the value again as current).
     */
    public static float interpolate(float min, float value, float max, float current) {
        // Below min the result is min; otherwise value is ignored and the result is min(max,
        // current). With min 0 and max 3, current 5 gives 3 and current 2 gives 2. current -1
        // gives -1, which is below min.
        if (value < min) {
            return min;
        }
        return Math.min(max, current);
    }
}
