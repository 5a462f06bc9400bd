package app.core;

import java.util.HashMap;

/**
 * Mutable and unsynchronized; callers coordinate access to the map.
 */
public final class SettingsHolder {

  public HashMap entries;
}
