/*
 * A single getter interface; each call yields whatever value is current then.
 */
package app.core;

/** Gives the repository's current value. */
public interface SourceHolder {
    Object get();
}
