/*
 * Shows text in upper case by converting the source with the locale held in the public locale
 * field; focus changes are ignored.
 */
package app.core;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation
  implements TransformationMethod
{
  public Locale locale;
  
  @Override
  public final CharSequence getTransformation(CharSequence source, View view)
  {
    if (source != null)
    {
      // toString drops any spans on styled text, so the result is a plain String cased by the
      // locale's rules.
      return source.toString().toUpperCase(locale);
    }
    return null;
  }
  
  @Override
  public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {}
}
