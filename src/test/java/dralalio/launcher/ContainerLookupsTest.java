/*
 * Starts HomeActivity under Robolectric after writing values into stores resolved from the Koin
 * global container, then checks which tip cards appear and what a tip's button leads to. Each test
 * writes its preference with commit before building the activity, because the activity reads those
 * values during setup. The get helper resolves any type through TypeKeys, with no qualifier and no
 * parameters.
 */
package dralalio.launcher;

import static dralalio.launcher.LauncherStartTest.tip;
import static dralalio.launcher.LauncherStartTest.tipKinds;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import app.core.AppRepository;
import app.core.AppStore;
import app.core.NoticeKind;
import app.core.TypeKeys;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tip card buttons that ask the container for the part that opens their sheet. */
@RunWith(RobolectricTestRunner.class)
public class ContainerLookupsTest {

    @Test
    public void theWellbeingTipsMoreOpensTheWellbeingSheetUpToItsHiddenLinkIcon() {
        // the remote settings allow the wellbeing opt-in prompt
        get(AppStore.class).values.edit().putBoolean("allow_wellbeing_opt_in_prompt", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<Throwable> stopped = new java.util.ArrayList<>();
        // The click's failure is thrown while the main looper idles. Recording it in this handler
        // lets the test inspect the throwable instead of failing, and the finally block removes
        // the handler so later tests see exceptions normally.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> stopped.add(e));
        try {
            tip(home, NoticeKind.WELLBEING_ANALYTICS_OPT_IN).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // the wellbeing sheet is built, and stops at the hidden icon of its learn-more link
        assertTrue(stopped.get(0) instanceof android.content.res.Resources.NotFoundException);
        assertTrue(java.util.Arrays.toString(stopped.get(0).getStackTrace()).contains("PreferenceScreenInitializer.apply"));
        // The repository already holds a DialogPopup as its current subscriber, so the sheet was
        // registered before the lookup threw.
        assertTrue(get(AppRepository.class).getCurrentSubscriber() instanceof app.core.DialogPopup);
    }

    @Test
    public void withoutProTheCalendarAndWeatherTipsStayHiddenWhenNoTipWasShownYet() {
        // no tip marked shown: every tip's bit is clear
        get(SharedPreferences.class).edit().putLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<NoticeKind> shown = tipKinds(home);
        assertTrue(shown.contains(NoticeKind.HIDE_APPS_ONBOARDING));
        // The calendar and weather tips stay out even with their bits clear, while the hide-apps
        // tip shows.
        assertFalse(shown.contains(NoticeKind.PRO_ONBOARDING_CALENDAR) || shown.contains(NoticeKind.PRO_ONBOARDING_WEATHER));
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Class<T> type) {
        // The lookup goes to the container the application started, so values written through it
        // are the same ones the activity reads.
        return (T) GlobalContext.INSTANCE.get().get(TypeKeys.of(type), null, null);
    }
}
