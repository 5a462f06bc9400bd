/*
 * Holds the attribute id list that layout code passes when reading styled attributes. The returned
 * values are indexed by each id's position here, 0 to 22 for these 23 entries. Inserting, removing
 * or reordering an entry shifts every index after it. Any new id must keep the list sorted.
 */
package app.core;

/** Attribute arrays for styled lookups in ascending id order; the readers index into them by position. */
public final class StyleableIds {
    /**
     * Static data only, so no instances are made.
     */
    private StyleableIds() {
    }

    /** The constraint layout's own layout attributes: visibility sits at 6 and elevation at 22. */
    public static final int[] attrIdsSecondary = {android.R.attr.orientation, android.R.attr.padding,
            android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight,
            android.R.attr.paddingBottom, android.R.attr.visibility, android.R.attr.layout_width,
            android.R.attr.layout_height, android.R.attr.layout_margin, android.R.attr.layout_marginLeft,
            android.R.attr.layout_marginTop, android.R.attr.layout_marginRight, android.R.attr.layout_marginBottom,
            android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.minWidth, android.R.attr.minHeight,
            android.R.attr.paddingStart, android.R.attr.paddingEnd, android.R.attr.layout_marginStart,
            android.R.attr.layout_marginEnd, android.R.attr.elevation};
}
