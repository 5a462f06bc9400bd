/*
 * Ties one settings object to a fresh component registry. settings and options refer to the same
 * object, and keyers starts empty for callers to fill in order.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** The image loader: its settings and registered components. */
public final class ImageLoaderImpl {
    /** Registered components; keyers are (keyer, type) pairs tried in order. */
    public static final class Components {
        public final List keyers = new ArrayList();
    }

    public final ImageLoaderSettings settings;
    public final ImageLoaderSettings options;
    public final Components components = new Components();

    public ImageLoaderImpl(ImageLoaderSettings settings) {
        this.settings = settings;
        this.options = settings;
    }
}
