/*
 * Parcelable result that holds a list of items and an optional error message. Its status comes
 * only from whether the message is present. It is written as fields 1 and 2 inside a parcel
 * header, and CREATOR is made by ParcelCreatorFactory with selector 19.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public final class StatusResult extends BaseParcelable implements com.google.android.gms.common.api.Result {

    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreatorFactory(19);

    public final ArrayList items;
    public final String errorMessage;

    public StatusResult(String errorMessage, ArrayList items) {
        this.items = items;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Status getStatus() {
        // A message means an internal error; without one the result is a success.
        return this.errorMessage != null ? Status.RESULT_INTERNAL_ERROR : Status.RESULT_SUCCESS;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns a position that finishHeader needs in order to close the block, so
        // every field must be written between the two calls.
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeList(dest, 1, this.items);
        ParcelWriter.writeString(dest, 2, this.errorMessage);
        ParcelWriter.finishHeader(dest, header);
    }
}
