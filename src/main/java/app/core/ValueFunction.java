/*
 * Two-argument lookup that returns an object for a key and a name.
 */
package app.core;

// Maps a key and a name to a value.
public interface ValueFunction {
    Object lookupValue(Object key, Object name);
}
