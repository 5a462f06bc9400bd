/*
 * Lists the six line weights the generated icon glyphs can be drawn with, thinnest first, so
 * ordinal order is also weight order.
 */
package dralalio.launcher.icon.icon_pack.builtin;

/**
 * Line weight the generated icon pack draws its glyphs with; the number is the stroke width in
 * the icon's design grid.
 */
public enum StrokeWidth {
    W11, W12, W13, W15, W16, W17
}
