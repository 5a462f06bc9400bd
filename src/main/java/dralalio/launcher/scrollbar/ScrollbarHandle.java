/*
 * Holds the section label state and indicator paint for the scrollbar handle; setting the section
 * through setCurrentSection is what schedules a redraw.
 */
package dralalio.launcher.scrollbar;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The draggable handle of the app list's scrollbar.
 */
public class ScrollbarHandle extends View {
    /** Color and paint of the section indicator drawn on the handle. */
    public int indicatorColor;
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScrollbarHandle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Section whose label the handle shows; null while no drag is active. */
    public app.core.ScrollSection currentSection;

    /**
     * Invalidates even when the same section is set again; assigning currentSection directly skips
     * the redraw.
     */
    public void setCurrentSection(app.core.ScrollSection section) {
        this.currentSection = section;
        invalidate();
    }
}
