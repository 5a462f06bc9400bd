/*
 * Starts the home activity under Robolectric, finds the clock row in its list, long-presses it and
 * drains the main looper so the popup host builds its settings sheet. That build runs in a
 * coroutine, so its failure reaches the thread's uncaught exception handler and not the test. The
 * handler is swapped for one that records the throwable, and restored afterwards. The test then
 * requires the recorded error to be a resources lookup failure thrown from PrefsScreenBuilder.
 */
package dralalio.launcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings sections that the home screen opens itself, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSectionsTest {

    @Test
    public void theClocksLongPressBuildsTheHomeWidgetSheetUpToItsHiddenCalendarSummary() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Draining the looper runs the posted layout work, so the list has attached children
        // before they are scanned.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list = home.getOnboardingState().recyclerView;
        View clock = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // The last matching child wins. If no child holds a ClockViewHolder, clock stays null
            // and the long click below throws NullPointerException.
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof app.core.ClockViewHolder) clock = list.getChildAt(i);
        }
        // the sheet is built in the popup host's coroutine, whose failure goes to the thread's handler
        Throwable[] stopped = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> stopped[0] = e);
        try {
            assertTrue(clock.performLongClick());
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restoring the handler in finally keeps the recording handler from carrying over to
            // later tests, even when the long-click assertion fails.
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertTrue(stopped[0] instanceof android.content.res.Resources.NotFoundException);
        // in the home widget sheet (the builder's kind for the clock), at the calendar row's summary
        assertTrue(java.util.Arrays.stream(stopped[0].getStackTrace()).anyMatch(f -> f.getClassName().equals(app.core.PrefsScreenBuilder.class.getName())));
    }
}
