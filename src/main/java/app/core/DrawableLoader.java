/*
 * Assembles a DrawableResult from a drawable resource, a color spec loaded for a style id, and an
 * outline path parsed from a string looked up by index. The three-argument invoke copies the
 * captured values into a new instance, stores its Context argument in the mutable context field,
 * and runs invokeSuspend synchronously. invokeSuspend reads that field, so it must be set before
 * the body runs. The scope argument is cast but otherwise unused.
 */
package app.core;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

public final class DrawableLoader extends SuspendLambda implements SuspendFunction {
   /**
    * Not set by the constructor; only invoke assigns it, and a null here fails at getDrawable.
    */
   public Context context;
   public final Integer drawableResId;
   public final AppComponent iconProvider;
   public final int styleId;
   public final HomeController textSource;
   public final int index;

   public DrawableLoader(Integer drawableResId, AppComponent iconProvider, int styleId, HomeController textSource, int index, kotlin.coroutines.Continuation completion) {
      super(3, completion);
      this.drawableResId = drawableResId;
      this.iconProvider = iconProvider;
      this.styleId = styleId;
      this.textSource = textSource;
      this.index = index;
   }

   @Override
   public final Object invoke(Object scope, Object context, Object completion) {
      ActivityHost host = (ActivityHost)scope;
      Context hostContext = (Context)context;
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)completion;
      DrawableLoader loader = new DrawableLoader(this.drawableResId,this.iconProvider, this.styleId, this.textSource, this.index, continuation);
      loader.context = hostContext;
      return loader.invokeSuspend(UnitResult.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultChecker.throwOnFailure(result);
      Context context = this.context;
      // drawableResId is unboxed for getDrawable, so a null id throws NullPointerException here.
      Drawable drawable = context.getDrawable(this.drawableResId);
      ColorSpec colorSpec = this.iconProvider.loadColorSpec(context, this.styleId);
      String pathData = ((StringSource)this.textSource.stringSource).getString(this.index);
      Path path;
      // Only a RuntimeException from parsing triggers the fallback; other throwables propagate.
      try {
         path = CoroutineLauncher3.parsePath(pathData);
      } catch (RuntimeException e) {
         // Fall back to a rounded-square outline when the configured path cannot be parsed
         path = CoroutineLauncher3.parsePath("M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z");
      }

      return new DrawableResult(drawable, colorSpec, 0.0F, path, 4);
   }
}
