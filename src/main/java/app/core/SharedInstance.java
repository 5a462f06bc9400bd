/*
 * Coroutine scope holding a State and a fixed coroutine context; EMPTY has a null state and
 * EmptyCoroutineContext.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public final class SharedInstance implements kotlinx.coroutines.CoroutineScope
{
  public static final SharedInstance EMPTY = new SharedInstance();
  
  /**
   * Volatile, so a value stored by one thread is seen by others; this class never assigns it.
   */
  public static volatile SharedInstance instance;

  // Lifecycle-bound scope: its lifecycle state and context.
  public final State state;
  public final kotlin.coroutines.CoroutineContext context;

  public SharedInstance() { this(null, kotlin.coroutines.EmptyCoroutineContext.INSTANCE); }

  public SharedInstance(State state, kotlin.coroutines.CoroutineContext context) {
    this.state = state;
    this.context = context;
  }

  @Override
  public kotlin.coroutines.CoroutineContext getCoroutineContext() { return context; }
  
  static
  {
    Map map = Collections.emptyMap();
  }
}
