/*
 * Abstract subclass that adds nothing to PrefsWriter and only inherits it.
 */
package app.core;

public abstract class BaseEntry extends PrefsWriter {
}
