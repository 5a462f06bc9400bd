/*
 * Keeps a saved pro-status label in step with the entitlements it receives. The constructor
 * registers the instance with the api's registry, so that registry calls submit. Each submit maps
 * the collection to one of three labels. When analytics are allowed and the label differs from the
 * saved one, it logs a ProState event and saves the new label. When analytics are not allowed, any
 * saved label is cleared to null.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ProStateSync implements CollectionConsumer {
   public final PreferenceProperty proUserPreference;
   public final Marker7 tracker;
   public static final kotlin.reflect.KProperty[] $$delegatedProperties;

   static {
      MutablePropertyRef property = new MutablePropertyRef(ProStateSync.class, "locallyStoredProUserProperty", "getLocallyStoredProUserProperty()Ljava/lang/String;");
      ReflectionHolder.factory.getClass();
      $$delegatedProperties = new kotlin.reflect.KProperty[]{property};
   }

   public ProStateSync(Marker8 api, SharedPreferences preferences, Marker7 tracker) {
      this.tracker = tracker;
      this.proUserPreference = new PreferenceProperty(preferences, "dralalio.launcher.key.PRO_USER_PROPERTY", null, 3);
      ((EmailApiImpl)api).registry.register(this);
   }

   @Override
   public final void submit(Collection entitlements) {
      String state;
      if (((DataStoreBackup)this.tracker).isAnalyticsAllowed()) {
         // An empty collection maps to NeverHadPro. A non-empty one maps to HasPro if any entry
         // isPro, otherwise to CanceledPro; for example, [not pro, pro] gives HasPro.
         if (entitlements.isEmpty()) {
            state = "NeverHadPro";
         } else {
            Iterable iterable = (Iterable)entitlements;
            boolean isCollection = iterable instanceof Collection;
            boolean hasPro = false;
            if (isCollection && ((Collection)iterable).isEmpty()) {
               state = "CanceledPro";
            } else {
               Iterator iterator = iterable.iterator();

               while(true) {
                  if (iterator.hasNext()) {
                     // Non-pro entries are skipped and the loop stops at the first pro one, so
                     // hasPro stays false only when the iterator runs out.
                     if (!((ProEntitlement)iterator.next()).isPro()) {
                        continue;
                     }

                     hasPro = true;
                  }

                  if (hasPro) {
                     state = "HasPro";
                  } else {
                     state = "CanceledPro";
                  }
                  break;
               }
            }
         }

         // Comparing with the saved label logs each change once; repeated submits with the same
         // state neither log nor write.
         if (!Intrinsics.areEqual((String)this.proUserPreference.getValue(), state)) {
            ((DataStoreBackup)this.tracker).logStringEvent("ProState", state);
            this.proUserPreference.setValue(state);
         }
      } else if ((String)this.proUserPreference.getValue() != null) {
         // Clearing the label means the next allowed submit logs its state again, even if it
         // matches what was there before.
         this.proUserPreference.setValue(null);
      }

   }
}
