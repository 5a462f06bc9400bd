/*
 * Bundles an image source with a map of extras as a value type, and equality and hashing compare
 * both fields.
 */
package app.core;

import java.util.Map;

public final class ImageWithExtras {

    public final ImageSource image;

    public final Map extras;

    public ImageWithExtras(ImageSource image, Map extras) {
        this.image = image;
        // The extras field holds the result of toReadOnlyMap for the given map rather than the
        // caller's argument directly.
        this.extras = CoroutineLauncher3.toReadOnlyMap(extras);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageWithExtras)) {
            return false;
        }
        ImageWithExtras other = (ImageWithExtras) obj;
        return Equality.areEqual(this.image, other.image) && Equality.areEqual(this.extras, other.extras);
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode() + (this.image.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The text form is labelled Value instead of using the class name.
        return "Value(image=" + this.image + ", extras=" + this.extras + ')';
    }
}
