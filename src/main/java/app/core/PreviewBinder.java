/*
 * Two-argument callback that a dialog runs on its inflated content view; the kind chosen at
 * construction decides what gets filled in. Kinds 0 and 1 read the owner's pin request, so for
 * them the owner must be an AddItemActivity.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.shortcut.AddItemActivity;

/**
 * Fills a dialog's preview content: kind 0 a pinned widget's preview image, kind 1 a pinned
 * shortcut's icon and label, kind 5 the given drawable.
 */
public final class PreviewBinder implements TwoArgFunction {
    private final Object owner;
    private final int kind;
    private final Drawable drawable;

    /**
     * Passes a null drawable, so through this constructor only kinds 0 and 1 show an image.
     */
    public PreviewBinder(AddItemActivity activity, int kind) {
        this(activity, kind, null);
    }

    public PreviewBinder(Object owner, int kind, Drawable drawable) {
        this.owner = owner;
        this.kind = kind;
        this.drawable = drawable;
    }

    /** view is the inflated content view. */
    @Override
    public Object invoke(Object dialog, Object view) {
        View content = (View) view;
        Context context = content.getContext();
        if (kind == 0) {
            AppWidgetProviderInfo info = ((AddItemActivity) owner).pinItemRequest.getAppWidgetProviderInfo(context);
            // For kind 0 the content view itself must be a ViewGroup, because the preview image is
            // appended to it as a new child.
            ImageView image = new ImageView(context);
            image.setImageDrawable(info.loadPreviewImage(context, 0));
            ((ViewGroup) content).addView(image);
        } else {
            TextView text = content.findViewById(R.id.content_text_view);
            // Starts from the drawable given at construction. Only kind 1 replaces it, so kind 5
            // shows that drawable and leaves the text unchanged.
            Drawable icon = drawable;
            if (kind == 1) {
                ShortcutInfo info = ((AddItemActivity) owner).pinItemRequest.getShortcutInfo();
                text.setText(info.getShortLabel());
                // The icon is loaded at the screen's density so it matches the display.
                icon = context.getSystemService(LauncherApps.class).getShortcutIconDrawable(info, context.getResources().getDisplayMetrics().densityDpi);
            }
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(null, icon, null, null);
        }
        return UnitResult.INSTANCE;
    }
}
