/*
 * Holds a ViewGroup's layout suppressed from onStarted until onReset, onPropChanged or
 * handleRemoved lifts it, each through CoroutineLauncher2.suppressLayout.
 */
package app.core;

import android.view.ViewGroup;

public final class SuppressLayoutListener extends ItemEventAdapter {
  public final ViewGroup v;
  /**
   * Records that onPropChanged already lifted the layout suppression, so handleRemoved does not lift
   * it a second time.
   */
  public boolean suppressHandled = false;

   public SuppressLayoutListener(ViewGroup view) {
      this.v = view;
   }

   @Override
   public final void onStarted() {
        CoroutineLauncher2.suppressLayout(this.v, true);
    }

   @Override
   public final void onReset() {
        CoroutineLauncher2.suppressLayout(this.v, false);
    }

   @Override
   public final void onPropChanged(ItemInfo ii) {
      CoroutineLauncher2.suppressLayout(this.v, false);
      this.suppressHandled = true;
   }

   @Override
   public final void handleRemoved(ItemInfo ii) {
      if (!this.suppressHandled) {
         CoroutineLauncher2.suppressLayout(this.v, false);
      }

      // The item is handed back to this listener whether or not the suppression was lifted just
      // above.
      ii.accept(this);
   }
}
