/*
 * Bundles a Context, SharedPreferences, a Repository and an ErrorPolicy into final public fields
 * so callers can pass them around together; it adds no behavior.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class WidgetEnvironment {
   public final Context context;
   public final SharedPreferences preferences;
   public final Repository widgetDb;
   public final ErrorPolicy helper;

   public WidgetEnvironment(Context context, SharedPreferences preferences, Repository widgetDb,
         ErrorPolicy helper) {
      this.context = context;
      this.preferences = preferences;
      this.widgetDb = widgetDb;
      this.helper = helper;
   }
}
