/*
 * Holds two rects by reference, so later changes to either one show through here.
 */
package app.core;

import android.graphics.Rect;

// The scrollbar's area: the strip from the left edge and the handle rect itself.
public final class SectionMarker {
    public final Rect strip;
    public final Rect bounds;

    public SectionMarker(Rect strip, Rect bounds) {
        this.strip = strip;
        this.bounds = bounds;
    }
}
