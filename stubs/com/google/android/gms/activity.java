package com.google.android.gms;

import android.app.Activity;

/**
 * Stand-in for the outside hook that the shipped app's settings screen calls before its base
 * activity sets up (no registry serves it). It is handed the activity and does nothing with it.
 */
public final class activity {

    private activity() {
    }

    public static void onCreate(Activity host) {
    }
}
