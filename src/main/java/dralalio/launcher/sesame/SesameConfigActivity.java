/*
 * Acts as a pass-through activity: on creation it opens the home screen and then finishes at once,
 * so it shows nothing of its own.
 */
package dralalio.launcher.sesame;

import android.os.Bundle;
import android.view.ViewGroup;

import app.core.BaseLauncherActivity;
import app.core.ScreenName;

public final class SesameConfigActivity extends BaseLauncherActivity {
   @Override
   public final ScreenName getScreenName() {
      return ScreenName.NONE;
   }

   @Override
   public final ViewGroup getRootView() {
      // It has no layout, so asking for its root view throws.
      throw new UnsupportedOperationException();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.launchHomeScreen();
      finish();
   }
}
