/*
 * Describes an animation image. Only bitmap is mutable and stays null until something assigns the
 * decoded image, while the size, id and file fields are fixed at construction.
 */
package app.core;

import android.graphics.Bitmap;

/**
 * An image referenced by an animation: its size in pixels, id, file data and, once loaded, the
 * decoded bitmap.
 */
public final class ImageAsset {
    public final int width;
    public final int height;
    public final String id;
    public final String embeddedData;
    public final String fileName;
    public Bitmap bitmap;

    public ImageAsset(int width, int height, String id, String embeddedData, String fileName) {
        this.width = width;
        this.height = height;
        this.id = id;
        this.embeddedData = embeddedData;
        this.fileName = fileName;
    }
}
