/*
 * ArrayMap subclass created with a starting capacity, so early puts skip growth.
 */
package app.core;

import androidx.collection.ArrayMap;

/**
 * Memory-compact map (AndroidX ArrayMap) under the name the app's transition, text-link and
 * registry code use.
 */
public class ResourceMap extends ArrayMap {

    public ResourceMap(int capacity) {
        super(capacity);
    }
}
