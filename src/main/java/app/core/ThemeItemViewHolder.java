package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;

import com.google.android.material.card.MaterialCardView;

import np.NPFog;

/**
 * ViewHolder for displaying either an expandable theme item (title, expanded content, actions)
 * or a wallpaper item.
 */
public final class ThemeItemViewHolder extends ItemViewHolder2 {

    // 0 for expandable theme items, 1 for wallpaper items
    public final int variant;
    /**
     * Holds either a ThemeActionCallback or a WallpaperCollectionAdapter depending on variant, and
     * is cast back in onBind.
     */
    public final Object callback;
    /**
     * For wallpaper items there is none.
     */
    public final Object toggleContainer;
    public final ImageView arrowIcon;
    public final TextView titleView;
    public final View expandedContainer;
    public final View subtitleView;
    public final View actionRow;
    /**
     * A TextView for theme items and a DrawableSpan for wallpaper items, so every use casts by
     * variant.
     */
    public final Object actionLabel;

    /**
     * Constructs the view holder for expandable theme items and caches view references.
     *
     * @param adapter    The callback handling the item actions.
     * @param itemView   The view for the list item.
     */
    public ThemeItemViewHolder(ThemeActionCallback adapter,
                               View itemView) {
        super(itemView);
        variant = 0;
        callback = adapter;
        toggleContainer = (ConstraintLayout) itemView.findViewById(NPFog.d(2143030920));
        arrowIcon = itemView.findViewById(NPFog.d(2143031032));
        titleView = itemView.findViewById(NPFog.d(2143030774));
        expandedContainer = (ConstraintLayout) itemView.findViewById(NPFog.d(2143031133));
        subtitleView = (TextView) itemView.findViewById(NPFog.d(2143031229));
        actionRow = (ConstraintLayout) itemView.findViewById(NPFog.d(2143030864));
        actionLabel = (TextView) itemView.findViewById(NPFog.d(2143030866));
    }

    /**
     * Constructs a view holder for wallpaper items with the specified adapter and view.
     * Initializes the thumbnail, icon, title, label background and card views, and the drawable span used in the title.
     *
     * @param adapter The adapter associated with the view holder.
     * @param itemView The view associated with the view holder.
     */
    public ThemeItemViewHolder(WallpaperCollectionAdapter adapter,
                               View itemView) {
        super(itemView);
        variant = 1;
        callback = adapter;
        toggleContainer = null;
        arrowIcon = itemView.findViewById(NPFog.d(2143030560));
        expandedContainer = (ImageView) itemView.findViewById(NPFog.d(2143030952));
        titleView = itemView.findViewById(NPFog.d(2143030561));
        actionRow = itemView.findViewById(NPFog.d(2143030670));
        // For wallpaper items the whole item view is the card, reused here to set ripple and
        // background tint.
        subtitleView = (MaterialCardView) itemView;
        Context context = itemView.getContext();
        // Created once per holder so each bind reuses the same span instead of loading the
        // drawable again.
        actionLabel = new DrawableSpan(context.getDrawable(NPFog.d(2143162070)), 1.8f, true);
    }

    /**
     * Binds the data from the item to the UI elements.
     * <p>
     * For theme items: sets the title, adjusts the arrow rotation for expansion state,
     * updates the subtitle visibility, and manages the actions row.
     * For wallpaper items: loads the thumbnail and applies the theme colors.
     */
    @Override
    public final void onBind(ListItemBase item) {
        // Variant is fixed by the constructor used, so the casts in each branch match the views
        // cached there; binding an item of the other kind throws ClassCastException.
        switch (variant) {
            case 0: {
                ExpandableThemeItem themeItem = (ExpandableThemeItem) item;

                String title = themeItem.title;
                titleView.setText(title);
                ThemeActionCallback adapter = (ThemeActionCallback) callback;
                ((ConstraintLayout) toggleContainer).setOnClickListener(new ToggleClickListener(adapter, themeItem, this, 3));

                boolean expanded = themeItem.expanded;

                // 1. Arrow rotation
                arrowIcon.setRotation(expanded ? 180.0f : 0.0f);

                // 2. Expanded container visibility
                ((ConstraintLayout) expandedContainer).setVisibility(expanded ? View.VISIBLE : View.GONE);

                // 3. Subtitle visibility
                String subtitle = themeItem.subtitle;
                // A null or empty subtitle collapses the row with GONE rather than showing a blank
                // line, and the text is left untouched.
                boolean hideSubtitle = subtitle == null || subtitle.isEmpty();
                int subtitleVisibility = hideSubtitle ? View.GONE : View.VISIBLE;
                ((TextView) subtitleView).setVisibility(subtitleVisibility);
                if (!hideSubtitle) {
                    ((TextView) subtitleView).setText(subtitle);
                }

                // 4. Action row visibility + click listener
                String actionTitle = themeItem.actionTitle;
                String actionSubtitle = themeItem.actionSubtitle;
                // The action row is shown only when both action strings are non-null; an empty
                // string still counts as present.
                boolean hasAction = actionTitle != null && actionSubtitle != null;
                int actionVisibility = hasAction ? View.VISIBLE : View.GONE;
                ((TextView) actionLabel).setVisibility(actionVisibility);
                if (hasAction) {
                    ((TextView) actionLabel).setText(actionSubtitle);
                }
                ((ConstraintLayout) actionRow).setOnClickListener(hasAction ? new ClickDispatcher(adapter, 5, themeItem) : null);

                // Returns so the wallpaper branch never runs for theme items.
                return;
            }
            default: {
                WallpaperItem wallpaperItem = (WallpaperItem) item;

// 1. Load wallpaper thumbnail
                UiActionDispatcher callBack = new UiActionDispatcher(24, this);
                // The thumbnail goes into arrowIcon, which in this variant holds the thumbnail
                // view.
                IntValue.loadInto(arrowIcon, wallpaperItem.wallpaper, 1, null, null, callBack, 12);

                Context context = itemView.getContext();
                ThemeColors textColor = WallpaperCollectionAdapter.resolveThemeColors((WallpaperCollectionAdapter) callback, context);

// 3. Apply text color + shadow
                titleView.setTextColor(textColor.textColor);
                Resources resources = itemView.getResources();
                // Both shadow values are read as integers, so radius and vertical offset are whole
                // numbers.
                titleView.setShadowLayer(resources.getInteger(R.integer.shadow_radius), 0.0f, resources.getInteger(R.integer.shadow_dy), textColor.shadowColor);

// 4. Rounded shape-style background for actionRow
// Create a background based on the shadow color
                Drawable background = ShapeFactory.roundedBackground(textColor.shadowColor, 80);
                actionRow.setBackground(background);

// 5. Ripple color for the MaterialCardView
                ((MaterialCardView) subtitleView).setRippleColor(ColorStateList.valueOf(textColor.rippleColor));

// Apply subtle background tint
                ((MaterialCardView) subtitleView).setBackgroundTintList(ColorStateList.valueOf(textColor.backgroundColor));

// 6. Apply tint to drawable

                Drawable downArrow = context.getDrawable(NPFog.d(2143162098));
// Apply tint to icon
                androidx.core.graphics.drawable.DrawableCompat.setTint(downArrow, textColor.iconTint);
// Set the icon
                ((ImageView) expandedContainer).setImageDrawable(downArrow);
// Hide down arrow initially
                ((ImageView) expandedContainer).setVisibility(View.GONE);


                // Build the label: drawable span + "\u202F" + wallpaper name
                SpannableStringBuilder label = new SpannableStringBuilder();
                SpanUtils.appendSpan(label, (DrawableSpan) actionLabel);
                // The narrow no-break space keeps the icon and name together on one line with a
                // small gap.
                label.append('\u202F');
                label.append(wallpaperItem.name);

// Apply to title
                titleView.setText(label);

                return;
            }
        }
    }
}
