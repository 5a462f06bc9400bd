/*
 * Static drawable helpers: a check that rejects adaptive-icon drawables on API 26 only, and a
 * shared id counter.
 */
package app.core;

import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class DrawableUtils {

  public static final AtomicInteger idCounter;

  public static boolean isDrawableUsable(
    Resources resources,
    int id
  ) {
    // Any other API level is accepted without loading the drawable.
    if (Build.VERSION.SDK_INT != 26)
      return true;
    try {
      return !AndroidApiCompat.isAdaptiveIconDrawable(
        resources.getDrawable(id, null)
      );
    } catch (Resources.NotFoundException e) {
      // An id with no resource counts as unusable.
      return false;
    }
  }

  static {
    // Seeded from milliseconds since boot, truncated to int.
    idCounter = new AtomicInteger((int) SystemClock.elapsedRealtime());
  }
}
