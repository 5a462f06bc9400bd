/*
 * Gives parcelable items a fixed string key and a describeContents of 0, meaning no file
 * descriptors are written.
 */
package app.core;

import android.os.Parcelable;

/**
 * Base of parcelable items identified by a string key; subclasses write the key first.
 */
public abstract class KeyedItem implements Parcelable {
    public final String key;

    protected KeyedItem(String key) {
        this.key = key;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
