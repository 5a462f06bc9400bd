/*
 * Mutable request under construction. The setters return this for chaining, and build fills
 * defaults in place and returns the same object, so later setter calls still change the built
 * request.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

/** An image request being put together: what to load, where to show it, and who hears of it. */
public final class ImageRequestBuilder {
    public final Context context;
    public Object data;
    public ImageView target;
    public Object callback;
    public Object listener;
    private final ImageOptions options = new ImageOptions();

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    public ImageOptions getOptions() {
        return options;
    }

    public ImageRequestBuilder target(ImageView view) {
        this.target = view;
        return this;
    }

    public ImageRequestBuilder callback(Object callback) {
        this.callback = callback;
        return this;
    }

    /** The finished request; RequestDefaults fills what was left unset. */
    public ImageRequestBuilder build() {
        // Applies the defaults to this instance itself, not to a copy.
        RequestDefaults.apply(this);
        return this;
    }
}
