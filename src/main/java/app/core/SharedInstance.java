package app.core;

import java.util.Collections;
import java.util.Map;

public final class SharedInstance
{
  public static final SharedInstance EMPTY = new SharedInstance();
  
  public static volatile SharedInstance instance;
  
  static
  {
    // The empty map is a local and is discarded.
    Map map = Collections.emptyMap();
  }
}
