package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the analytics client of the Firebase library (the real one needs a configured
 * Firebase project). The service is not rebuilt: events and user properties are kept here, in
 * the order they were handed over, and sent nowhere.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    /** The logged events' names, and their parameters under the same index. */
    public final java.util.List<String> eventNames = new java.util.ArrayList<>();
    public final java.util.List<Bundle> eventParams = new java.util.ArrayList<>();
    public final java.util.Map<String, String> userProperties = new java.util.HashMap<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Names go unchecked here, unlike the library's naming rules.
     */
    public synchronized void logEvent(String name, Bundle params) {
        eventNames.add(name);
        eventParams.add(params);
    }

    public synchronized void setUserProperty(String name, String value) {
        // A null value stays stored here, while the library removes the property.
        userProperties.put(name, value);
    }
}
