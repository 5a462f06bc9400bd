/*
 * Maps a list item type code to a new ItemRecord holder. Most codes inflate a layout under the
 * given parent through DialogMessageFactory and wrap the result in the holder class for that code.
 * Other holders get the parent and build their own view. The TileListener reaches only CustomTile
 * (code 41) and WidgetTile (code 54). An unknown code throws SwitchCaseException instead of
 * falling back to a default holder.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import com.airbnb.lottie.LottieAnimationView;

import np.NPFog;

public final class HomeTileFactory {

    /**
     * Each branch returns at once, so a call builds at most one holder. The codes are all
     * distinct, so the order of the tests only changes how many comparisons are made. Callers must
     * pass a handled code: for example, 7 falls through every test to the final throw.
     */
    public static ItemRecord create(HostContext2 context, ViewGroup parent, int itemType, TileListener listener) {
        // Codes 0, 4 and 1 share home_tile_default. They differ only in the ActionTile arguments
        // (true and 20, 4 and 24, 2 and 24) and in code 1 capping its secondary text.
        if (itemType == 0) {
            View view = DialogMessageFactory.inflate(parent, R.layout.home_tile_default);
            return new ActionTile(context, view, true, 20);
        }
        if (itemType == 40) {
            View view = DialogMessageFactory.inflate(parent, R.layout.home_tile_padding);
            return new ItemRecord(context, view, false);
        }
        if (itemType == 43) {
            View view = DialogMessageFactory.inflate(parent, R.layout.home_tile_notification_preview);
            return new NotificationPreviewTile(context, view, false, 2, 48);
        }
        if (itemType == 45) {
            return new MediaViewHolder(context, parent);
        }
        if (itemType == 4) {
            View view = DialogMessageFactory.inflate(parent, R.layout.home_tile_default);
            return new ActionTile(context, view, 4, 24);
        }
        // Codes 2 and 5 inflate the same secondary-text layout and differ only in the number given
        // to TextTile, 2 versus 4. Code 3 pairs an indented layout with 2.
        if (itemType == 2) {
            View view = DialogMessageFactory.inflate(parent, R.layout.home_tile_secondary_text);
            return new TextTile(context, view, 2);
        }
        if (itemType == 5) {
            View view = DialogMessageFactory.inflate(parent, R.layout.home_tile_secondary_text);
            return new TextTile(context, view, 4);
        }
        if (itemType == 42) {
            return new ListTile(context, parent);
        }
        if (itemType == 41) {
            return new CustomTile(context, parent, listener);
        }
        // The header is marked as an accessibility heading only while
        // FeatureFlags.accessibilityHeadings is set. The flag is read on each call, so changing it
        // affects only headers created afterwards.
        if (itemType == 46) {
            View view = DialogMessageFactory.inflate(parent, R.layout.home_tile_section_header);
            if (FeatureFlags.accessibilityHeadings) {
                androidx.core.view.ViewCompat.setAccessibilityHeading(view, true);
            }
            return new ItemRecord(context, view, false);
        }
        if (itemType == 60) {
            View view = DialogMessageFactory.inflate(parent, R.layout.home_tile_headline);
            return new TypefaceViewHolder(context, view, 8);
        }
        // Codes 48 and 49 build the same ToggleTile and differ only in its boolean. Codes 44 and
        // 65 do the same for BannerTile.
        if (itemType == 48) {
            return new ToggleTile(context, parent, false);
        }
        if (itemType == 49) {
            return new ToggleTile(context, parent, true);
        }
        // The drawable is loaded through the parent's context, so it resolves against that
        // context's theme and resources. Its resource id is computed by NPFog.d at run time.
        if (itemType == 59) {
            Context parentContext = parent.getContext();
            Drawable drawable = parentContext.getDrawable(NPFog.d(2143162149));
            return new IconTile(context, parent, drawable);
        }
        if (itemType == 44) {
            return new BannerTile(context, parent, false);
        }
        if (itemType == 65) {
            return new BannerTile(context, parent, true);
        }
        if (itemType == 66) {
            View view = DialogMessageFactory.inflate(parent, R.layout.dialog_sheet_header);
            return new ItemRecord(context, view, false);
        }
        if (itemType == 67) {
            View view = DialogMessageFactory.inflate(parent, R.layout.calendar_tile_button);
            return new ActionTile(context, view, false, 20);
        }
        if (itemType == 47) {
            View view = DialogMessageFactory.inflate(parent, R.layout.popup_tile_default);
            return new ActionTile(context, view, 3, 8);
        }
        if (itemType == 50) {
            View view = DialogMessageFactory.inflate(parent, R.layout.popup_tile_empty_state);
            return new BaseViewHolder(context, view, true);
        }
        if (itemType == 62) {
            View view = DialogMessageFactory.inflate(parent, R.layout.popup_tile_notification_preview);
            return new NotificationPreviewTile(context, view, true, 3, 16);
        }
        if (itemType == 51) {
            View view = DialogMessageFactory.inflate(parent, R.layout.home_tile_text_only);
            return new BaseViewHolder(context, view, true);
        }
        if (itemType == 52) {
            View view = DialogMessageFactory.inflate(parent, R.layout.home_tile_custom_icon);
            return new ActionTile(context, view, false, 20);
        }
        if (itemType == 53) {
            View view = DialogMessageFactory.inflate(parent, R.layout.home_tile_widget_preview);
            return new WidgetPreviewTile(context, view);
        }
        if (itemType == 54) {
            View view = DialogMessageFactory.inflate(parent, R.layout.home_tile_widget);
            return new WidgetTile(context, view, listener, 8);
        }
        if (itemType == 55) {
            View view = DialogMessageFactory.inflate(parent, R.layout.popup_tile_default);
            return new ActionTile(context, view, true, 4);
        }
        // Uses the same layout as code 54, but passes no listener and passes 4 instead of 8.
        if (itemType == 56) {
            View view = DialogMessageFactory.inflate(parent, R.layout.home_tile_widget);
            return new WidgetTile(context, view, null, 4);
        }
        if (itemType == 57) {
            View view = DialogMessageFactory.inflate(parent, R.layout.popup_tile_widget_placeholder);
            return new ItemRecord(context, view, true);
        }
        if (itemType == 58) {
            return new ImageTileHolder(context, parent);
        }
        if (itemType == 3) {
            View view = DialogMessageFactory.inflate(parent, R.layout.home_tile_indented);
            return new TextTile(context, view, 2);
        }
        if (itemType == 63) {
            View view = DialogMessageFactory.inflate(parent, R.layout.dialog_sheet_button_primary);
            return new BaseViewHolder(context, view, true);
        }
        if (itemType == 64) {
            View view = DialogMessageFactory.inflate(parent, R.layout.dialog_sheet_button_secondary);
            return new BaseViewHolder(context, view, true);
        }
        // The animation is set, tinted and started on the inflated view before the holder is
        // returned, so it is already playing when the holder is bound. A missing id makes
        // setAnimation throw NullPointerException, and a view of another type fails the cast with
        // ClassCastException.
        if (itemType == 68) {
            View view = DialogMessageFactory.inflate(parent, R.layout.home_tile_loading);
            LoadingTile loadingTile = new LoadingTile(context, view, false);
            int loadingAnimationId = NPFog.d(2143031170);
            View animationView = view.findViewById(loadingAnimationId);
            LottieAnimationView lottieView = (LottieAnimationView) animationView;
            lottieView.setAnimation(R.raw.loading_animation);
            LottieTint.apply(lottieView);
            lottieView.playAnimation();
            return loadingTile;
        }
        if (itemType == 69) {
            return new PlaceholderTile(context, parent);
        }
        if (itemType == 70) {
            View view = DialogMessageFactory.inflate(parent, R.layout.home_tile_new_year_total_usage);
            return new TypefaceViewHolder(context, view, 4);
        }
        // The secondary text view, found by an id from NPFog.d, is limited to two lines before
        // ActionTile wraps the view. That view must be a TextView or the cast throws.
        if (itemType == 1) {
            View view = DialogMessageFactory.inflate(parent, R.layout.home_tile_default);
            int secondaryTextId = NPFog.d(2143030923);
            View secondaryView = view.findViewById(secondaryTextId);
            ((TextView) secondaryView).setMaxLines(2);
            return new ActionTile(context, view, 2, 24);
        }
        // Reached by every code not tested above.
        throw new SwitchCaseException(itemType);
    }
}
