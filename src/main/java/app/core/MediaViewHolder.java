/*
 * Inflates the media tile, looks up its views once in the constructor, and starts the artwork view
 * on a BitmapDrawableImpl. bindItem then routes all three button clicks to one ActionView,
 * together with its scope owner and this holder.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Home tile of the media card: artwork, title and subtitle, and the previous, play or pause and
 * next buttons, whose clicks go to the bound item.
 */
public final class MediaViewHolder extends ItemRecord {
    public final ImageView artworkView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView playButton;
    public final Drawable playIcon;
    public final Drawable pauseIcon;
    /** The artwork load of the item bound last, or null. */
    public kotlinx.coroutines.Job loadJob;

    public MediaViewHolder(HostContext2 host, ViewGroup parent) {
        super(host, DialogMessageFactory.inflate(parent, R.layout.home_tile_media), false);
        this.artworkView = itemView.findViewById(R.id.media_artwork);
        // A drawable is set up front so the artwork view already has one before any artwork is
        // loaded.
        this.artworkView.setImageDrawable(new BitmapDrawableImpl());
        this.titleView = itemView.findViewById(R.id.media_title);
        this.subtitleView = itemView.findViewById(R.id.media_subtitle);
        this.playButton = itemView.findViewById(R.id.action_play);
        // Both icons are loaded once from the parent's context, so every bind reuses the same
        // drawables.
        this.playIcon = parent.getContext().getDrawable(R.drawable.ic_media_play);
        this.pauseIcon = parent.getContext().getDrawable(R.drawable.ic_media_pause);
    }

    /** The buttons pass their clicks to item. */
    public final void bindItem(ActionView item, CoroutineScopeHolder owner) {
        // Each call replaces the listeners of all three buttons, so the item bound last gets every
        // click.
        for (int id : new int[]{R.id.action_play, R.id.action_skip_next, R.id.action_skip_previous}) {
            itemView.findViewById(id).setOnClickListener(v -> item.onClick(owner, this, v));
        }
    }
}
