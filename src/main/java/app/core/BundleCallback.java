/*
 * Callback receiving a timestamp, a Bundle of parameters, an origin and a name.
 */
package app.core;

import android.os.Bundle;

public interface BundleCallback {
    void onResult(long timestamp, Bundle params, String origin, String name);
}
