/*
 * Looks Throwable.addSuppressed up once, when the class loads, and keeps the result; a missing
 * method yields null, so callers must test for null before invoking it.
 */
package app.core;

import java.lang.reflect.Method;

/**
 * Reflective handles looked up once: {@link #ADD_SUPPRESSED} is Throwable.addSuppressed, or null
 * when the platform lacks it.
 */
public final class ReflectCache {
    public static final Method ADD_SUPPRESSED = find();

    private ReflectCache() {
    }

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
