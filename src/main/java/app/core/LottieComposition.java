/*
 * Holds a parsed animation: frame range and rate, layers, markers, fonts, characters, assets,
 * images and the warnings gathered while loading. rescaleImages resizes the entries of
 * dpiScaledImages whenever the device dp scale differs from the scale they were last sized for,
 * then records the new scale. getDurationMs derives the length from the frame range. findMarker
 * searches the markers in order, and toString describes each layer with a tab indent.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.airbnb.lottie.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LottieComposition {
    public final com.airbnb.lottie.PerformanceTracker performanceTracker = new com.airbnb.lottie.PerformanceTracker();
    public final HashSet warnings = new HashSet<>();
    public final Map rescaleImages() {
        float dpi = com.airbnb.lottie.utils.Utils.dpScale();
        // This is an exact float comparison, so any change in dp scale rebuilds every entry, while
        // an equal scale skips the loop.
        if (dpi != scale) {
            for (Map.Entry entry : (Set<Map.Entry>) dpiScaledImages.entrySet()) {
                String id = (String)entry.getKey();
                ImageAsset lottieImageAsset = (ImageAsset)entry.getValue();
                // Sizes are scaled by the old scale over the new one and then truncated. For
                // example, width 100 with scale 2 and dpi 3 gives (int)(100 * 0.667) = 66.
                int width = (int) (lottieImageAsset.width * (scale / dpi));
                int height = (int) (lottieImageAsset.height * (scale / dpi));
                String embeddedData = lottieImageAsset.embeddedData;
                ImageAsset scaledAsset = new ImageAsset(width, height, lottieImageAsset.id, embeddedData, lottieImageAsset.fileName);
                Bitmap bitmap = lottieImageAsset.bitmap;
                if (bitmap != null) {
                    // The stored bitmap is replaced by a filtered, scaled copy; an asset without a
                    // bitmap only gets the new size.
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    scaledAsset.bitmap = bitmap;
                }
                // Putting a value back under a key that already exists is not a structural change
                // to the HashMap, so the entrySet loop can go on.
                dpiScaledImages.put(id, scaledAsset);
            }
        }
        // The scale is stored even when no rescale ran, so the next call compares against the
        // current scale.
        scale = dpi;
        return dpiScaledImages;
    }
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public ArrayList layers;
    public ArrayList markers;
    public androidx.collection.LongSparseArray characters;
    public HashMap fontMap;

    public androidx.collection.SparseArrayCompat assets;

    public HashMap images;
    public HashMap dpiScaledImages;

    public int version = 0;
    public boolean hasDashPattern;

    /**
     * Used for rescaling images.
     */
    public float scale;
    public final void addWarning(String warning) {
        com.airbnb.lottie.utils.Logger.warning(warning);
        // A repeated warning is logged every time but kept only once in the set.
        warnings.add(warning);
    }

    public final float getDurationMs() {
        // For example, frames 0 to 90 at 30 fps give 3000 ms. The cast to long drops fractional
        // milliseconds before the value widens back to float.
        return (long) ((endFrame - startFrame) / frameRate * 1000.0F);
    }

    public final Marker findMarker(String name) {
        int markerCount = markers.size();
        for (int i = 0; i < markerCount; i++) {
            Marker marker = (Marker) markers.get(i);
            // Returns the first marker whose name matches, or null when none matches or the list
            // is empty.
            if (marker.matchesName(name)) {
                return marker;
            }
        }
        return null;
    }
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LottieComposition:\n");
        ArrayList layerList = layers;
        int layerCount = layerList.size();
        for (int i = 0; i < layerCount; i++) {
            sb.append( ( (ShapeDescriptor)layerList.get(i) ).describe("\t"));
        }
        return sb.toString();
    }
}
