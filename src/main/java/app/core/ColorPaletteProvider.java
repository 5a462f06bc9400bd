package app.core;

/**
 * Source of the colours a generated icon is painted with.
 */
public interface ColorPaletteProvider {
}
