/*
 * Sets the background tint to the palette's primary colour, then sets the content colour according
 * to the view's kind. An ImageView gets an image tint, a TextView gets its text colour and its
 * compound drawables tinted, and any other view keeps its own content colours.
 */
package app.core;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.theming.ColorPalette;

// Tints a floating action button with a palette: primary background, onPrimary content.
public final class FabTinter {
    public void applyPalette(View fab, ColorPalette palette) {
        fab.setBackgroundTintList(ColorStateList.valueOf(palette.primary));
        ColorStateList content = ColorStateList.valueOf(palette.onPrimary);
        if (fab instanceof ImageView) {
            ((ImageView) fab).setImageTintList(content);
        } else if (fab instanceof TextView) {
            ((TextView) fab).setTextColor(content);
            ((TextView) fab).setCompoundDrawableTintList(content);
        }
    }
}
