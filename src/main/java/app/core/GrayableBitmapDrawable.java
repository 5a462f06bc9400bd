/*
 * Draws a bitmap stretched to the drawable's bounds and grays it while disabled using one lazily
 * built color filter shared by every instance. Paint flags 3 combine anti-aliasing and bitmap
 * filtering.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class GrayableBitmapDrawable extends Drawable {
   public final Bitmap bitmap;
   public final Paint paint;
   public boolean enabled;
   public static final kotlin.Lazy grayFilter;
   public static final GrayableBitmapDrawableCompanion Companion = new GrayableBitmapDrawableCompanion();

   public GrayableBitmapDrawable(Bitmap bitmap) {
      this.bitmap = bitmap;
      this.paint = new Paint(3);
      this.enabled = true;
   }

   // Applies the shared filter while disabled and removes it when enabled.
   public final void setEnabled(boolean enabled) {
      if (this.enabled != enabled) {
         this.enabled = enabled;
         this.paint.setColorFilter(enabled ? (ColorFilter)null : (ColorFilter)grayFilter.getValue());
         this.invalidateSelf();
      }

   }

   @Override
   public void draw(Canvas canvas) {
      Rect bounds = this.getBounds();
      // A null source rect draws the whole bitmap into bounds.
      canvas.drawBitmap(this.bitmap, (Rect)null, bounds, this.paint);
   }

   @Override
   public final void setColorFilter(ColorFilter filter) {
   }

   @Override
   public final int getOpacity() {
      // -3 is PixelFormat.TRANSLUCENT.
      return -3;
   }

   @Override
   public final void setAlpha(int alpha) {
      // Any caller setting alpha gets this exception.
      throw new UnsupportedOperationException();
   }

   @Override
   public final Drawable mutate() {
      // The copy shares the bitmap but gets a fresh paint, so it starts enabled and ungrayed
      // whatever this one's state.
      return new GrayableBitmapDrawable(this.bitmap);
   }

   @Override
   public final int getMinimumWidth() {
      // Tied to current bounds, so this is 0 before bounds are set.
      return this.getBounds().width();
   }

   @Override
   public final int getMinimumHeight() {
      return this.getBounds().height();
   }

   @Override
   public final int getIntrinsicWidth() {
      return this.bitmap.getWidth();
   }

   @Override
   public final int getIntrinsicHeight() {
      return this.bitmap.getHeight();
   }

   static {
      // Lazy builds the filter on first getValue and then reuses it.
      InitializerLambda initializer = new InitializerLambda(11);
      grayFilter = kotlin.LazyKt.lazy(initializer);
   }
}
