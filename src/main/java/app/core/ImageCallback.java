/*
 * One-method interface, usable as a lambda; source arrives untyped.
 */
package app.core;

import android.graphics.Bitmap;

// Receives a rendered image.
public interface ImageCallback {
    void onImage(Bitmap bitmap, Object source, boolean fromCache);
}
