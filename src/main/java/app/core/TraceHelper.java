/*
 * Tells whether system tracing is on and trims trace section names. On API 29 and later it asks
 * Trace.isEnabled directly. On older systems it calls the hidden isTagEnabled through reflection
 * with the app tag, and the method is looked up once, when the class loads.
 */
package app.core;

import android.os.Build;
import android.os.Trace;

import java.lang.reflect.Method;

/**
 * Helpers for system trace sections: whether tracing is on, and section names cut to the length
 * the system accepts.
 */
public final class TraceHelper {
    /** Trace tag of application sections (Trace.TRACE_TAG_APP). */
    private static final long TRACE_TAG_APP = 1L << 12;

    /** Maximum length of a trace section name. */
    private static final int MAX_SECTION_NAME_LENGTH = 127;

    /** The hidden Trace.isTagEnabled(long), looked up for systems before API 29; null if absent. */
    public static final Method isTagEnabledMethod;

    static {
        Method method = null;
        // The lookup is skipped on API 29 and later, where the field stays null because
        // isTraceEnabled never reads it there.
        if (Build.VERSION.SDK_INT < 29) {
            try {
                method = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            } catch (Exception e) {
                method = null;
            }
        }
        isTagEnabledMethod = method;
    }

    private TraceHelper() {
    }

    public static boolean isTraceEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return Trace.isEnabled();
        }
        // Without the method, tracing counts as off; the same holds when the reflective call
        // throws.
        if (isTagEnabledMethod == null) {
            return false;
        }
        try {
            return (Boolean) isTagEnabledMethod.invoke(null, TRACE_TAG_APP);
        } catch (Exception e) {
            return false;
        }
    }

    /** The name, cut to the longest section name the system accepts. */
    public static String toSectionName(String name) {
        // For example, a 200-character name becomes its first 127 characters, and a null name
        // throws NullPointerException.
        return name.length() <= MAX_SECTION_NAME_LENGTH ? name : name.substring(0, MAX_SECTION_NAME_LENGTH);
    }
}
