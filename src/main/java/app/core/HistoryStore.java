/*
 * Holds six collaborators given at construction (a coroutine scope, a marker, identity and config
 * providers, a time formatter and shared preferences) as public final fields, with no behavior of
 * its own.
 */
package app.core;

import android.content.SharedPreferences;

public final class HistoryStore {
   public final kotlinx.coroutines.CoroutineScope store;
   public final ExtraMarker recorder;
   public final IdentityProvider identity;
   public final ConfigProvider config;
   public final TimeFormatter cache;
   public final SharedPreferences preferences;

   public HistoryStore(kotlinx.coroutines.CoroutineScope store, ExtraMarker recorder, IdentityProvider identity, ConfigProvider config, TimeFormatter cache, SharedPreferences preferences) {
      this.store = store;
      this.recorder = recorder;
      this.identity = identity;
      this.config = config;
      this.cache = cache;
      this.preferences = preferences;
   }
}
