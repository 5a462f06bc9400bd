/*
 * A plain immutable holder that keeps Object's equals and hashCode, so two results compare only by
 * identity.
 */
package app.core;

import android.content.Intent;

/**
 * The result an activity started for a result sent back: its result code and the data intent,
 * which may be null.
 */
public final class ActivityResultData {
    public final Intent data;
    public final int resultCode;

    public ActivityResultData(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

}
