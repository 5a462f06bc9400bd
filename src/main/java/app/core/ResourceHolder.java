/*
 * Wraps one object that get returns and syncBarrier locks on; the no-argument constructor makes a
 * fresh object and builds a main-looper Handler with a HandlerCallback.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class ResourceHolder implements ExtendedMarker, ValueSupplier {
   public static ResourceHolder instance;
   public final Object value;

   public ResourceHolder() {
      this.value = new Object();
      new Handler(Looper.getMainLooper(), new HandlerCallback(0, this));
   }

   public ResourceHolder(Object value) {
      this.value = value;
   }

   @Override
   public String describe() {
      return "attempted to overwrite the existing value '" + this.value + "'";
   }

   public void syncBarrier() {
      // The empty block returns only once no other thread holds the monitor.
      synchronized(this.value){}
   }

   @Override
   public Object get() {
      return this.value;
   }
}
