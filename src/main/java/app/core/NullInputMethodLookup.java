/*
 * Implements every ViewLookup operation as a no-op for any manager: tryClear reports false, and
 * the served view and monitor are both null. Having no state, one shared INSTANCE serves all
 * callers.
 */
package app.core;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Lookup that never finds anything in the input method manager. */
public final class NullInputMethodLookup extends ViewLookup {

  public static final NullInputMethodLookup INSTANCE = new NullInputMethodLookup();

  @Override
  public final boolean tryClear(InputMethodManager manager) {
    return false;
  }

  @Override
  public final View getServedView(InputMethodManager manager) {
    return null;
  }

  @Override
  public final Object getMonitor(InputMethodManager manager) {
    return null;
  }
}
