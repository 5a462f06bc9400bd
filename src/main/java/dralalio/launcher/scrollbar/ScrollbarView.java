/*
 * Carries the text and shadow colours for section labels, readable through two getters; both
 * fields are public and can be reassigned.
 */
package dralalio.launcher.scrollbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

// The app list's scrollbar track; section labels are drawn in the colours used on the wallpaper.
public class ScrollbarView extends View {
    public int textColorOnWallpaper = Color.WHITE;
    /**
     * Black at alpha 0x66 out of 0xFF, about 40% opaque.
     */
    public int textShadowColorOnWallpaper = 0x66000000;

    public ScrollbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getTextColorOnWallpaper() {
        return textColorOnWallpaper;
    }

    public int getTextShadowColorOnWallpaper() {
        return textShadowColorOnWallpaper;
    }
}
