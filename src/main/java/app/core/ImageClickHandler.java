/*
 * One-method interface that receives both the context and the tapped view, usable as a lambda.
 */
package app.core;

import android.content.Context;
import android.view.View;

/** Reacts to a tap on an image. */
public interface ImageClickHandler {
    void onImageClick(Context context, View view);
}
