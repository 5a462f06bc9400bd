/*
 * Holds a context and an insets marker, both fixed at construction, under the CrashActivity type.
 */
package app.core;

import android.content.Context;

/** Repository of touch settings. */
public final class TouchRepository implements CrashActivity {
    public final Context context;
    public final InsetsMarker marker;

    public TouchRepository(Context context, InsetsMarker marker) {
        this.context = context;
        this.marker = marker;
    }
}
