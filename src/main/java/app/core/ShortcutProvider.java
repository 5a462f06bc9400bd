/*
 * Holds the providers and configs used to list an app's shortcuts, and runs Sesame integration
 * actions through SesameFrontend.
 */
package app.core;

import android.content.Context;

import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;
import ninja.sesame.lib.bridge.v1.SesameFrontend;

/**
 * Source of the shortcuts shown for an app: its own shortcuts through {@link #feature}, and
 * recent ones through the integration; also runs an integration shortcut's action.
 */
public final class ShortcutProvider {
    public final AppsProvider appsProvider;
    public final Object integrationSettings;
    public final Object layoutRepository;
    public final LoaderConfig config;
    public final LoaderConfig fallbackConfig;
    public final ShortcutAdapter feature;

    public ShortcutProvider(AppsProvider appsProvider, Object integrationSettings, Object layoutRepository,
            LoaderConfig config, LoaderConfig fallbackConfig, ShortcutAdapter feature) {
        this.appsProvider = appsProvider;
        this.integrationSettings = integrationSettings;
        this.layoutRepository = layoutRepository;
        this.config = config;
        this.fallbackConfig = fallbackConfig;
        this.feature = feature;
    }

    /** Runs the action of the shortcut; the result says whether it could be run. */
    public Object invoke(SesameShortcut shortcut, ShortcutAction action, Context context) {
        // Only context and action reach SesameFrontend.runAction, and the shortcut argument does
        // not affect the call; the boolean result is boxed so the method can return Object.
        return Boolean.valueOf(SesameFrontend.runAction(context, action));
    }
}
