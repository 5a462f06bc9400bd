/*
 * Handles long clicks on the home screen by passing one of the activity's floating buttons to the
 * onboarding state's current screen through onViewAttached. The type given at construction chooses
 * the button, and both branches return true.
 */
package app.core;

import android.view.View;

import dralalio.launcher.ui.HomeActivity;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HomeLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final HomeActivity activity;

    public HomeLongClickListener(HomeActivity homeActivity, int type) {
        this.type = type;
        this.activity = homeActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        FloatingActionButton floatingActionButton;
        AbstractSessionNode abstractSessionNode = null;
        int i = this.type;
        HomeActivity activity = this.activity;
        // Type 0 passes the floating action button, any other type the extended one.
        switch (i) {
            case 0:
                HomeCompanion companion = HomeActivity.Companion;
                // The onboarding state is looked up on every long click, so whichever screen is
                // current at that moment receives the button.
                StackNavigator onboardingState = activity.getOnboardingState();
                FloatingActionButton fab = activity.fab;
                // A missing button is passed on as null rather than skipped.
                if (fab == null) {
                    floatingActionButton = null;
                } else {
                    floatingActionButton = fab;
                }
                // The state is cast to OnboardingState to reach currentScreen, which the shown
                // interface type does not expose.
                AbstractSessionNode launcher = ((OnboardingState) onboardingState).currentScreen;
                if (launcher != null) {
                    abstractSessionNode = launcher;
                }
                abstractSessionNode.onViewAttached(floatingActionButton);
                // Returning true marks the long click as consumed, so Android does not also
                // deliver a normal click for it.
                return true;
            default:
                HomeCompanion companion2 = HomeActivity.Companion;
                StackNavigator onboardingState2 = activity.getOnboardingState();
                ExtendedFloatingActionButton extendedFab = activity.extendedFab;
                if (extendedFab == null) {
                    extendedFab = null;
                }
                AbstractSessionNode launcher2 = ((OnboardingState) onboardingState2).currentScreen;
                if (launcher2 != null) {
                    abstractSessionNode = launcher2;
                }
                abstractSessionNode.onViewAttached(extendedFab);
                return true;
        }
    }
}
