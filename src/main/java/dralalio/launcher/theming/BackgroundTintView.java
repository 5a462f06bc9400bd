/*
 * Toggles a full-size tint view between visible and invisible; it starts invisible to match
 * showTint being false.
 */
package dralalio.launcher.theming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A full-size view behind the home screen that shows the palette's background tint when enabled. */
public class BackgroundTintView extends View {
    private boolean showTint;

    public BackgroundTintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(INVISIBLE);
    }

    public void setShowTint(boolean show) {
        // Repeated calls with the same value return early; INVISIBLE keeps the view's layout
        // space, unlike GONE.
        if (showTint == show) {
            return;
        }
        showTint = show;
        setVisibility(show ? VISIBLE : INVISIBLE);
    }
}
