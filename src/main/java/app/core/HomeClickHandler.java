/*
 * Click listener for the home screen that opens the onboarding state's bundle launcher, anchored
 * to the home activity's floating action button for kind 0 or to its extended button for any other
 * kind. Nothing happens once the activity is destroyed.
 */
package app.core;

import android.view.View;

import dralalio.launcher.ui.HomeActivity;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class HomeClickHandler implements View.OnClickListener {
   public final int kind;
   public final HomeActivity activity;

   public HomeClickHandler(HomeActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      HomeActivity home;
      HomeCompanion companion;
      // Only kind 0 uses the plain fab; every other value falls to the extended-button branch.
      switch(this.kind) {
      case 0:
         home = this.activity;
         companion = HomeActivity.Companion;
         // The check stops a late click from reaching an activity that is already torn down.
         if (!home.isDestroyed()) {
            OnboardingState state = home.getOnboardingState();
            // The clicked view is discarded here, so the launcher is always anchored to the
            // activity's fab field, not to whatever was tapped.
            view = home.fab;
            if (view == null) {
               view = null;
            }

	    BundleLauncher launcher = state.bundleLauncher;
            if (launcher == null) {
               launcher = null;
            }

            launcher.showFrom(view);
         }
         break;
      default:
         home = this.activity;
         companion = HomeActivity.Companion;
         if (!home.isDestroyed()) {
            OnboardingState extendedState = home.getOnboardingState();
            ExtendedFloatingActionButton extendedButton = home.extendedFab;
	    ExtendedFloatingActionButton button = extendedButton == null ? null : extendedButton;

	    BundleLauncher extendedLauncher = extendedState.bundleLauncher;
            if (extendedLauncher == null) {
               extendedLauncher = null;
            }

            extendedLauncher.showFrom(button);
         }
      }

   }
}
