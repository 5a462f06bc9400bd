/*
 * Handles content changes for an owner whose kind is fixed by the type code. Code 0 refreshes the
 * global animator duration scale, 1 handles a missing icon pack, 2 reloads clock patterns and
 * notifies listeners, and 3 sets an atomic flag. Any other code runs a task runner's task.
 */
package app.core;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SettingsObserver2 extends ContentObserver {
   public final Object owner;
   // Selects what the owner is and how a change is handled.
   public final int type;

   public SettingsObserver2(int type, Object owner) {
      super((Handler)null);
      this.type = type;
      this.owner = owner;
   }

   public SettingsObserver2(ClockFormatter owner, Handler handler) {
      super(handler);
      this.type = 2;
      this.owner = owner;
   }

   @Override
   public final void onChange(boolean selfChange) {
      float scale;
      TaskRunner3 runner;
      switch(this.type) {
      case 0:
         // The scale is forced to zero when the flag is on and animators are off. Otherwise it is
         // read from system settings, with 1.0 as the default.
         if (FeatureFlags.enabled && !PinItemHelper.areAnimatorsEnabled()) {
            scale = 0.0F;
         } else {
            scale = Settings.Global.getFloat(((Context)this.owner).getContentResolver(), "animator_duration_scale", 1.0F);
         }

         LauncherCompat.scale = scale;
         return;
      case 1:
         IconPackSettingHandler handler = (IconPackSettingHandler)this.owner;
         // handleCrash runs only when no icon pack package is set.
         if (((LaunchController)handler.launchController).getIconPackPackage() == null) {
            handler.handleCrash();
         }

         return;
      case 2:
         ClockFormatter dispatcher = (ClockFormatter)this.owner;
         dispatcher.updatePatterns();
         dispatcher.notifyListeners();
         return;
      case 3:
         ((AtomicBoolean)((TaskWrapper)this.owner).flag).set(true);
         return;
      default:
         runner = (TaskRunner3)this.owner;
         // The task runs while runner.lock is held, so it cannot overlap other code that holds
         // that lock.
         synchronized(runner.lock) {
            runner.pending = null;
            runner.task.run();
         }

         synchronized(runner) {
            Iterator iterator = runner.queue.iterator();
            // Any queued entry fails: null with a NullPointerException, anything else with a ClassCastException.
            if (iterator.hasNext()) {
               if (iterator.next() == null) {
                  throw null;
               }
               throw new ClassCastException();
            }
         }
      }
   }

   @Override
   public void onChange(boolean selfChange, Uri uri) {
      switch(this.type) {
      case 2:
         ClockFormatter dispatcher = (ClockFormatter)this.owner;
         dispatcher.updatePatterns();
         dispatcher.notifyListeners();
         return;
      // Other types fall to the superclass, which calls the one-argument onChange.
      default:
         super.onChange(selfChange, uri);
      }
   }
}
