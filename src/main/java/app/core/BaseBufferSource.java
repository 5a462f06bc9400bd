/*
 * Abstract subclass of PrefsWriter that declares no members of its own.
 */
package app.core;

public abstract class BaseBufferSource extends PrefsWriter
{
}
