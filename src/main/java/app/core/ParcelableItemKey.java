/*
 * Parcelable key made of a required item id, an optional label and a version number, compared by
 * value and written as numbered parcel fields.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableItemKey extends BaseParcelable {

  public static final Parcelable.Creator<ParcelableItemKey> CREATOR = new ParcelCreator(2);
  public final StringIdParcelable itemId;
  public final String label;
  public final int version;

  public ParcelableItemKey(StringIdParcelable indexerType, String keyString, int keySize) {
    // Only itemId is checked; label may be null, which equals handles through null-safe
    // comparisons.
    Checks.checkNotNull(indexerType);
    this.itemId = indexerType;
    this.label = keyString;
    this.version = keySize;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof ParcelableItemKey)) {
      return false;
    }
    ParcelableItemKey indexerItemKey = (ParcelableItemKey) obj;
    return JobCanceller.equalsNullSafe(itemId, indexerItemKey.itemId) && JobCanceller.equalsNullSafe(label, indexerItemKey.label) && version == indexerItemKey.version;
  }

  @Override
  public final int hashCode() {
    // version is left out, so keys that differ only by version hash alike but stay unequal, which
    // still agrees with equals.
    return Arrays.hashCode(new Object[]{itemId, label});
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // finishObjectHeader needs this returned position at the end to close the object.
    int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
    ParcelWriter.writeParcelable(parcel, 1, itemId, flags);
    ParcelWriter.writeString(parcel, 2, label);
    int object = 3;
    // Field 3 is declared with a 4-byte payload, and the int is then written directly.
    ParcelWriter.writeHeader(parcel, object, 4);
    parcel.writeInt(version);
    ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }
}
