package app.core;

/**
 * Common base type of BaseBufferSource and BaseEntry; it declares nothing itself.
 */
public abstract class PrefsWriter {
}
