/*
 * Preference source holding an Android Context and a Tagged config; each preference it creates is
 * a FallbackPreference around a coroutine bound to this factory.
 */
package app.core;

import android.content.Context;

public final class ContextStorageFactory extends PreferenceSource {
    public static final ContextStorageCompanion Companion = new ContextStorageCompanion();
    public final Context context;
    public final Tagged config;

    public ContextStorageFactory(final Context context, final Tagged config) {
        super();
        this.context = context;
        this.config = config;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow createPreference(final String s, final String s2) {
        // Both string arguments are ignored.
        return new FallbackPreference(new PreferenceCoroutine(this, null));
    }

    @Override
    public final boolean isKeyAllowed(final String s) {
        // Only a zero-length key passes; a null key throws from length().
        return s.length() == 0;
    }
}
