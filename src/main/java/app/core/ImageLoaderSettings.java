/*
 * The caches are held as Lazy values, so neither is created until its value is first read.
 */
package app.core;

import android.content.Context;

/** Settings of the image loader: its context and lazily created caches. */
public final class ImageLoaderSettings {
    public final Context context;
    public final kotlin.Lazy diskCache;
    public final kotlin.Lazy memoryCacheLazy;

    public ImageLoaderSettings(Context context, kotlin.Lazy memoryCacheLazy, kotlin.Lazy diskCache) {
        this.context = context;
        this.memoryCacheLazy = memoryCacheLazy;
        this.diskCache = diskCache;
    }
}
