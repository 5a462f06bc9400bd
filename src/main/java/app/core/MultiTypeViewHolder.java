/*
 * Binds recycler rows of several layouts through one view holder class, with viewType choosing
 * both the views looked up in the constructor and the branch onBind runs. The first constructor
 * takes viewType from the caller, the second fixes it at 2 for theme entries, and the third fixes
 * it at 3 for menu rows of a wallpaper collection. The owner and secondary fields change meaning
 * by type: each holds a text view, a listener, the adapter, or a coroutine Job. For type 2, onBind
 * starts a Job and recycle cancels it.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import np.NPFog;

public final class MultiTypeViewHolder extends ItemViewHolder2 {

    /**
     * Selects which layout views were looked up and which onBind branch casts and binds the item:
     * 0, 1 and 2 have their own branches, and every other value goes to the menu-row branch.
     */
    public final int viewType;

    /**
     * Holds a third text view for type 1, the BaseViewHolder2 for other values from the first
     * constructor, the ThemeActionCallback for type 2, and the adapter for type 3.
     */
    public final Object owner;

    /**
     * A text view for types 0, 1 and 3; for type 2 it starts null and then holds the Job launched
     * by the latest bind, which is why it is not final.
     */
    public Object secondary;

    public final TextView title;

    public final ImageView icon;

    /**
     * Builds the holder for type 1 or for listener-owned rows; any viewType other than 1 takes the
     * default branch.
     */
    public MultiTypeViewHolder(BaseViewHolder2 listener, View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        switch (viewType) {
            case 1: {
                title = itemView.findViewById(NPFog.d(2143031047));
                secondary = itemView.findViewById(NPFog.d(2143030548));
                // In this layout the owner slot holds a third text view.
                owner = itemView.findViewById(NPFog.d(2143031097));
                icon = itemView.findViewById(NPFog.d(2143030966));
                // Only layout 1 gets a click handler at construction; type 0 sets its click
                // listener again on every bind instead.
                listener.bindClickListener(this, itemView, new ActionDispatcher2(5, listener));
                break;
            }
            default: {
                owner = listener;
                title = itemView.findViewById(NPFog.d(2143030923));
                secondary = itemView.findViewById(NPFog.d(2143031066));
                icon = itemView.findViewById(NPFog.d(2143030966));
                break;
            }
        }
    }

    /**
     * Leaves secondary unset, so the first bind finds no Job to cancel.
     */
    public MultiTypeViewHolder(ThemeActionCallback listener, View itemView) {
        super(itemView);
        viewType = 2;
        owner = listener;
        title = itemView.findViewById(NPFog.d(2143030775));
        icon = itemView.findViewById(NPFog.d(2143030772));
    }

    public MultiTypeViewHolder(WallpaperCollectionAdapter adapter, View itemView) {
        super(itemView);
        viewType = 3;
        owner = adapter;
        title = itemView.findViewById(NPFog.d(2143030923));
        secondary = itemView.findViewById(NPFog.d(2143030704));
        icon = itemView.findViewById(NPFog.d(2143030966));
    }

    @Override
    public final void onBind(ListItemBase item) {
        switch (viewType) {
            default: {
                MenuItem2 viewItem = (MenuItem2) item;
                Context context = itemView.getContext();
                CharSequence name = context.getText(viewItem.titleResId);
                title.setText(name);
                CharSequence description;
                Number descriptionResId = viewItem.descriptionResId;
                // A null descriptionResId means the row has no description.
                if (descriptionResId != null) {
                    description = context.getText(descriptionResId.intValue());
                } else {
                    description = null;
                }
                // GONE rather than INVISIBLE lets the row collapse when there is no text.
                boolean hasDescription = description != null && description.length() != 0;
                TextView descriptionView = (TextView) secondary;
                descriptionView.setVisibility(hasDescription ? View.VISIBLE : View.GONE);
                if (hasDescription) {
                    descriptionView.setText(description);
                }
                SortIndex bounds = viewItem.sortIndex;
                // Without a sortIndex there is no section to pick a gradient from, so binding
                // fails fast.
                if (bounds == null) {
                    throw new IllegalStateException("sortIndex has to be set");
                }
                Drawable innerDrawable = context.getDrawable(viewItem.iconResId);
                WallpaperCollectionAdapter adapter = (WallpaperCollectionAdapter) owner;
                AppComponent gradient;
                // Section 1 (the categories) uses the category palette; every other section value
                // falls back to the bottom one.
                if (bounds.section == 1) {
                    gradient = adapter.categoryIndexes;
                } else {
                    gradient = adapter.bottomIndexes;
                }
                // A section whose palette has not been assigned on the adapter is an error, not a
                // plain icon.
                if (gradient == null) {
                    throw new IllegalStateException(("Gradient has to be set for section "
                            .concat(Strings.sectionName(bounds.section))).toString());
                }
                // Wraps the raw icon with the gradient colour resolved for this item's index, so
                // items in one section get colours by their position.
                Drawable drawable = new DrawableResult(
                        innerDrawable,
                        gradient.resolve(context, viewItem.index),
                        0.0f, null, 12
                );
                ImageView menuIcon = icon;
                menuIcon.setImageDrawable(drawable);
                menuIcon.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                DetailEntry viewItem = (DetailEntry) item;
                title.setText(viewItem.title);
                ((TextView) secondary).setText(viewItem.subtitle);
                StringBuilder description = viewItem.details;
                TextView descriptionView = (TextView) owner;
                // Here the flag is true when details are null or empty, and in that case the view
                // is hidden.
                boolean hasDescription = description == null || description.length() == 0;
                descriptionView.setVisibility(hasDescription ? View.GONE : View.VISIBLE);
                if (!hasDescription) {
                    descriptionView.setText(description);
                }
                Drawable drawable = viewItem.icon;
                ImageView menuIcon = icon;
                // A null icon hides the image; setImageDrawable(null) still clears any picture
                // left from an earlier binding of this recycled view.
                menuIcon.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
                menuIcon.setImageDrawable(drawable);
                break;
            }
            case 0: {
                IconEntry viewItem = (IconEntry) item;
                EntryText storageInfo = viewItem.resolveText(itemView.getContext());
                title.setText(storageInfo.title);
                CharSequence used = storageInfo.summary;
                // True when the summary is null or empty, which hides the text view.
                boolean hasUsed = used == null || used.length() == 0;
                TextView usedView = (TextView) secondary;
                usedView.setVisibility(hasUsed ? View.GONE : View.VISIBLE);
                if (!hasUsed) {
                    usedView.setText(used);
                }
                BaseViewHolder2 listener = (BaseViewHolder2) owner;
                // Replaced on each bind so the click handler refers to the current item, not one
                // bound earlier.
                itemView.setOnClickListener(new EntryClickListener(viewItem, this, listener, 0));
                int iconColor = viewItem.iconColor;
                // Zero counts as no colour, so the tint falls back to the listener's viewType
                // field; for example, iconColor 0 uses listener.viewType as the tint.
                if (iconColor == 0) {
                    iconColor = listener.viewType;
                }
                androidx.core.widget.ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(iconColor));
                break;
            }
            case 2: {
                ThemeEntry viewItem = (ThemeEntry) item;
                kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) secondary;
                // Cancels the previous bind's Job before starting a new one, so only the latest
                // task stays tracked in secondary.
                if (job != null) {
                    job.cancel(null);
                }
                ThemeActionCallback listener = (ThemeActionCallback) owner;
                secondary = CoroutineLauncher3.launch(listener.scope, null, new BindThemeEntryTask(
                        viewItem, this, listener, null
                ), 3);
                break;
            }
        }
    }

    @Override
    public void recycle() {
        switch (viewType) {
            case 2: {
                kotlinx.coroutines.Job deferred = (kotlinx.coroutines.Job) secondary;
                if (deferred != null) {
                    deferred.cancel(null);
                }
                return;
            }
            default: {
                return;
            }
        }
    }
}
