package com.google.firebase.messaging;

/**
 * Stand-in for the push-messaging client of the Firebase library (the real one needs a configured
 * Firebase project). The service is not rebuilt: there is one instance, which holds no token and
 * receives nothing.
 */
public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    /**
     * Never throws here, unlike the library without an initialized Firebase app.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}
