package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the analytics client of the Firebase library (the real one needs a configured
 * Firebase project). The service is not rebuilt: events and user properties are dropped.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Dropped: nothing is recorded or sent. */
    public void logEvent(String name, Bundle params) {
    }

    /** Dropped: nothing is recorded or sent. */
    public void setUserProperty(String name, String value) {
    }
}
