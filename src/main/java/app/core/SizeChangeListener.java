/*
 * One no-argument callback; the new size is not passed in.
 */
package app.core;

/**
 * Told by {@link IconCache} when the stored maximum icon size changes, so cached icons can be
 * rebuilt at the new size.
 */
public interface SizeChangeListener {

    void onSizeChanged();
}
