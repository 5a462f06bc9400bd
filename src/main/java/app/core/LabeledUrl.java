/*
 * Parcelable item that pairs a key from KeyedItem with an optional label and URL. The parcel
 * constructor reads key, label and url in exactly the order writeToParcel writes them, so both
 * must change together. Equality and hashing use all three fields, while toString shows only key
 * and url.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class LabeledUrl
extends KeyedItem
{

    public static final Parcelable.Creator<LabeledUrl> CREATOR = new ParcelCreatorFactory(12);

    public final String label;
    public final String url;

    public LabeledUrl(Parcel parcel)
    {
        super(parcel.readString());
        int ev = EventCodes.code;
        this.label = parcel.readString();
        this.url = parcel.readString();
    }

    public LabeledUrl(String key, String label, String url)
    {
        super(key);
        this.label = label;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean result;
        if (this == other)
        {
            result = true;
        }
        else if (other != null && LabeledUrl.class == other.getClass())
        {
            // Classes must match exactly, so a subclass instance is never equal. The key is
            // compared with equals directly and is assumed non-null, while label and url may be
            // null.
            LabeledUrl that = (LabeledUrl) other;
            result = key.equals(that.key)
                    && Objects.equals(label, that.label)
                    && Objects.equals(url, that.url);
        }
        else
        {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode()
    {
        int keyHash = DialogMessages.combine(key, 527, 31);
        int labelHash = label != null ? label.hashCode() : 0;
        // A null label or url counts as 0; for example, keyHash 10, labelHash 3 and urlHash 5 give
        // (10+3)*31+5 = 408.
        int sum = (keyHash + labelHash) * 31;
        int urlHash = url != null ? url.hashCode() : 0;
        return sum + urlHash;
    }

    @Override
    public final String toString()
    {
        String sep = ": url=";
        return key + sep + url;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(key);
        parcel.writeString(label);
        parcel.writeString(url);
    }
}
