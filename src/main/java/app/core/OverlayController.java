/*
 * Pairs consent settings with the preferences used for overlays.
 */
package app.core;

import android.content.SharedPreferences;

/** Controls overlays shown according to the user's consent settings. */
public final class OverlayController {
    public final ConsentSettings consent;
    public final SharedPreferences preferences;

    public OverlayController(ConsentSettings consent, SharedPreferences preferences) {
        this.consent = consent;
        this.preferences = preferences;
    }
}
