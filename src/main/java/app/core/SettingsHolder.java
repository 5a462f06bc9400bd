package app.core;

import java.util.HashMap;

/**
 * Mutable and unsynchronized; callers coordinate access to the map.
 */
public final class SettingsHolder {

  public HashMap entries;

  /** The UTC offset part (+HHMM) of date-time formats. */
  public static final kotlin.Lazy lazy = kotlin.LazyKt.lazy(() -> new Setting(new Wrapper(new Wrapper.Offset())));
}
