/*
 * Checks that applying a wallpaper logs analytics only once the ANALYTICS preference is on. The
 * home activity is set up first. WallpaperCollectionActivity's setup is expected to throw, yet its
 * created instance still serves as the context for the jobs. apply launches a WallpaperJob in that
 * activity's scope and pumps the main looper until the job ends. The test compares only the events
 * added after a counted baseline.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;

import app.core.TypeKeys;
import com.google.firebase.analytics.FirebaseAnalytics;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Analytics events that the program's features log, as the analytics client receives them. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest {

    @Test
    public void applyingAWallpaperLogsItsKeyOnlyWithTheUsersConsent() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ActivityController<WallpaperCollectionActivity> screen = Robolectric.buildActivity(WallpaperCollectionActivity.class);
        try {
            // setup must throw NotFoundException; reaching the next line fails the test.
            screen.setup();
            throw new AssertionError("the content view is a hidden id");
        } catch (android.content.res.Resources.NotFoundException e) {
            // runs to its hidden content lookup
        }
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(home);
        // The baseline excludes events logged while the activities were being set up; only the
        // slice after it is compared.
        int before = analytics.eventNames.size();
        // without consent, applying logs nothing
        apply(screen.get(), "ocean");
        assertEquals(before, analytics.eventNames.size());
        // the user allows analytics: a collection's wallpaper is logged with its key, the user's own photo by name only
        ((SharedPreferences) GlobalContext.INSTANCE.get().get(TypeKeys.of(SharedPreferences.class), null, null)).edit()
                .putBoolean("dralalio.launcher.key.ANALYTICS", true).commit();
        apply(screen.get(), "ocean");
        apply(screen.get(), "custom");
        assertEquals(java.util.Arrays.asList("launcher_wallpaper_applied", "custom_photo_wallpaper_applied"),
                analytics.eventNames.subList(before, analytics.eventNames.size()));
        // eventParams runs parallel to eventNames, so index before holds the bundle of the first
        // event logged after consent.
        Bundle values = analytics.eventParams.get(before);
        assertEquals(java.util.Collections.singleton("item_id"), values.keySet());
        assertEquals("ocean", values.getString("item_id"));
        // The photo event carries an empty bundle, so no key of the user's own picture is sent.
        assertTrue(analytics.eventParams.get(before + 1).isEmpty());
    }

    /** What the screen's apply button runs for the wallpaper picked under this key. */
    private static void apply(WallpaperCollectionActivity activity, String key) throws InterruptedException {
        // A 4 by 4 bitmap is enough; the job never looks at its pixels here.
        BitmapDrawable image = new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The job runs in the activity's scope; the entry carries the same image and the key that
        // is logged.
        kotlinx.coroutines.Job applying = app.core.CoroutineLauncher.launch(app.core.ComparisonUtils.getScope(activity), null,
                new app.core.WallpaperJob(activity, image, new app.core.WallpaperEntry(image, key), null), 3);
        // Up to 100 rounds of 20 ms sleep plus idling, about two seconds, stopping as soon as the
        // job is no longer active.
        for (int i = 0; i < 100 && applying.isActive(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the job ends once the wallpaper is set
        assertFalse(applying.isActive());
    }
}
