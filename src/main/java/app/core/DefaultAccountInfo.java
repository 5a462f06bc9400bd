/*
 * Holds one shared BufferManager, created once from six strings on class load.
 */
package app.core;

public abstract class DefaultAccountInfo {
    public static final BufferManager DEFAULT = BufferManager.create("", "", "", "", "", "");
}
