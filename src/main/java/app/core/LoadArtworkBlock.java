package app.core;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.os.SystemClock;

/**
 * Shows a media card's title, subtitle and artwork in its holder: the item's artwork when it has
 * one, else the bitmap its media description carries, which is kept on the item for later binds.
 * The slide that animate and backwards would pick is not drawn.
 */
public final class LoadArtworkBlock extends SuspendLambda implements BinaryFunction {
    public final ItemRecord holder;
    public final String title;
    public final String subtitle;
    public final boolean animate;
    public final MediaControlsItem item;
    public final boolean backwards;
    public final Bitmap bitmap;

    public LoadArtworkBlock(ItemRecord holder, String title, String subtitle, boolean animate, MediaControlsItem item, boolean backwards, Bitmap bitmap, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.title = title;
        this.subtitle = subtitle;
        this.animate = animate;
        this.item = item;
        this.backwards = backwards;
        this.bitmap = bitmap;
    }

    @Override
    public kotlin.coroutines.Continuation<Object> create(kotlin.coroutines.Continuation<Object> completion, Object value) {
        return new LoadArtworkBlock(holder, title, subtitle, animate, item, backwards, bitmap, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LoadArtworkBlock) create((kotlin.coroutines.Continuation<Object>) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        MediaViewHolder mediaHolder = (MediaViewHolder) holder;
        mediaHolder.titleView.setText(title);
        mediaHolder.subtitleView.setText(subtitle);
        Bitmap shown = bitmap;
        MediaDescription description = item.mediaDescription;
        if (shown == null && description != null) {
            shown = description.getIconBitmap();
            item.artwork = shown;
        }
        BitmapDrawableImpl drawable = (BitmapDrawableImpl) mediaHolder.artworkView.getDrawable();
        drawable.bitmap = shown;
        // Replacing the bitmap alone does not repaint.
        drawable.invalidateSelf();
        item.lastUpdateTime = SystemClock.elapsedRealtime();
        return kotlin.Unit.INSTANCE;
    }
}
