/*
 * Maps a float width property onto the view held in the given WormDotsIndicator's KJOGlU3kvrWNuJ
 * field. Reads return that view's layout-params width, and writes store the value truncated to an
 * int, so 12.9f becomes 12, then request a new layout.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class IndicatorWidthProperty extends ResultChecker {
   public final WormDotsIndicator indicator;

   public IndicatorWidthProperty(WormDotsIndicator indicator) {
      this.indicator = indicator;
   }

   @Override
   public final float getWidth(Object target) {
      View view = (View) target;
      return (float)this.indicator.KJOGlU3kvrWNuJ.getLayoutParams().width;
   }

   @Override
   public final void setWidth(Object target, float value) {
      View view = (View) target;
      ViewGroup.LayoutParams params = this.indicator.KJOGlU3kvrWNuJ.getLayoutParams();
      params.width = (int)value;
      this.indicator.KJOGlU3kvrWNuJ.requestLayout();
   }
}
