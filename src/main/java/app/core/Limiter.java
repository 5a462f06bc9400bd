/*
 * Three lookups keyed by user serial and package: a package's stored shortcuts, one shortcut
 * entity by its id, or only its numeric id.
 */
package app.core;

import java.util.Collection;

/** Reads the stored shortcuts of a package; failures surface as SQLException. */
public interface Limiter {
    Collection query(String packageName, long userSerial);
    ShortcutEntity findShortcut(long userSerial, String packageName, String shortcutId);
    Integer findId(long userSerial, String packageName, String shortcutId);
}
