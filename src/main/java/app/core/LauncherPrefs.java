/*
 * Backs shownVersion with a SharedPreferences int under a fixed key, which reads as 0 until a
 * version is stored. PROPERTIES holds a Kotlin reflection reference to the int-typed shownVersion
 * property at index 0.
 */
package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Stored launcher state that is not a setting: the version code recorded for the update notice.
 */
public final class LauncherPrefs {
    public static final KProperty[] PROPERTIES = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(LauncherPrefs.class, "shownVersion", "getShownVersion()I", 0))
    };

    public final PreferenceProperty shownVersion;

    public LauncherPrefs(SharedPreferences preferences) {
        this.shownVersion = new PreferenceProperty(preferences, "dralalio.launcher.key.UPDATE_NOTICE_VERSION", 0, PreferenceProperty.INT);
    }
}
