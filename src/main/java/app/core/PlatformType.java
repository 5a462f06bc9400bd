/*
 * Has one constant, so values() holds only ANDROID_FIREBASE.
 */
package app.core;

/**
 * Client platform reported in the client-info part of a log request; encoded by its name.
 */
public enum PlatformType {
    ANDROID_FIREBASE
}
