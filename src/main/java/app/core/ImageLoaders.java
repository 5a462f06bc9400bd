/*
 * Synchronous loader: execute reads the request's Uri through the content resolver, decodes it,
 * shows it in the target, runs the callback and wraps the bitmap in a Result, all on the caller's
 * thread.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Loads an image request's data into its target right away. */
public final class ImageLoaders {
    public final Context context;

    private ImageLoaders(Context context) {
        this.context = context;
    }

    public static ImageLoaders get(Context context) {
        // Keeps the application context so a loader never holds on to an activity; each call makes
        // a new loader.
        return new ImageLoaders(context.getApplicationContext());
    }

    /** Decodes the request's data, shows it in the target and runs a Runnable callback. */
    public Result execute(ImageRequestBuilder request) {
        Bitmap bitmap;
        // data must be a Uri, or the cast throws; try-with-resources closes the stream even when
        // decoding fails.
        try (InputStream input = context.getContentResolver().openInputStream((Uri) request.data)) {
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot load " + request.data, e);
        }
        // decodeStream returns null for bytes it cannot decode, and this turns that into an
        // exception rather than an empty result.
        if (bitmap == null) {
            throw new IllegalStateException("Cannot decode " + request.data);
        }
        if (request.target != null) {
            request.target.setImageBitmap(bitmap);
        }
        if (request.callback instanceof Runnable) {
            ((Runnable) request.callback).run();
        }
        return new Result(new BitmapImage(bitmap, true));
    }

    /** A loaded image. */
    public static final class Result {
        public final BitmapImage image;

        public Result(BitmapImage image) {
            this.image = image;
        }
    }
}
