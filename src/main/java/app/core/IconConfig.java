/*
 * Immutable holder pairing a RetryPolicy with an IconPackSpec, both set once by the constructor
 * and read through public fields.
 */
package app.core;

// What slot items are built with: the shared item environment (width) and the icon loader (height).
public final class IconConfig {
    public final RetryPolicy width;
    public final IconPackSpec height;

    public IconConfig(RetryPolicy width, IconPackSpec height) {
        this.width = width;
        this.height = height;
    }
}
