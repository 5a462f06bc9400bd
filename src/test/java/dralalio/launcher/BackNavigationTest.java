/*
 * Exercises HomeActivity's back handling and reads the current screen from
 * getOnboardingState().currentScreen after each step. The main looper is idled after every action
 * so posted screen changes land before the asserts. The search test first turns on GOOGLE_BUTTON
 * so the fab opens SearchToolbarPresenter; the home test leaves it off.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import app.core.HomeFragment;
import app.core.SearchToolbarPresenter;
import app.core.TypeKeys;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Back on the home activity: it leaves the search screen for the home screen, and on home it stays. */
@RunWith(RobolectricTestRunner.class)
public class BackNavigationTest {

    @Test
    public void backOnTheSearchScreenReturnsToTheHomeScreen() {
        ((SharedPreferences) GlobalContext.INSTANCE.get().get(TypeKeys.of(SharedPreferences.class), null, null)).edit()
                .putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getOnboardingState().currentScreen instanceof SearchToolbarPresenter);

        // Back must swap the screen to HomeFragment and keep the activity alive.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getOnboardingState().currentScreen instanceof HomeFragment);
        assertFalse(home.isFinishing());
    }

    @Test
    public void backOnTheHomeScreenKeepsIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment shown = (HomeFragment) home.getOnboardingState().currentScreen;
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The same instance as before, so back neither rebuilt nor replaced the home screen.
        assertEquals(shown, home.getOnboardingState().currentScreen);
        // nothing consumes it, so the system's own back action runs (Robolectric finishes the activity)
        assertTrue(home.isFinishing());
    }
}
