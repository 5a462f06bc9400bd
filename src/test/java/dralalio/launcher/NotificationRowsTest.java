/*
 * Tests that notifications posted for two installed apps appear in those apps' long-press popups
 * on the home screen, and that tapping a drawn row fires its content intent. The test registers
 * Chat and Mail launcher activities in the shadow LauncherApps, builds HomeActivity and connects a
 * NotificationListener. It then posts three notifications through post, which adds each to the
 * shadow's active list and also calls onNotificationPosted. popupTitles long-presses a home row
 * and polls until the popup draws, giving back which of the posted titles appear in the view tree.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;

import app.core.TypeKeys;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;

/** The notifications of the apps on the home screen, from the program's start with the listener connected. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationRowsTest {

    private static void post(NotificationListener listener, String packageName, int id, String title) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("content://" + packageName + "/" + id));
        Notification notification = new Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title).setContentIntent(PendingIntent.getActivity(app, id, open, PendingIntent.FLAG_IMMUTABLE)).build();
        // posted by the app under its own user, as the system hands it to the listener
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, id, null, 0, 0, notification,
                android.os.Process.myUserHandle(), null, System.currentTimeMillis());
        ((ShadowNotificationListenerService) Shadow.extract(listener)).addActiveNotification(sbn);
        // The notification is added to the active list before the callback, so the active list and
        // the posted callback agree by the time onNotificationPosted runs.
        listener.onNotificationPosted(sbn, listener.getCurrentRanking());
    }

    /** Long-presses the app's home row and gives the titles of the notification rows its popup draws. */
    private static List<String> popupTitles(HomeActivity home, String label, String... titles) throws Exception {
        // The label's parent row is the view that takes the long press; performLongClick returns
        // true only when a listener handled it.
        assertTrue(((View) LauncherStartTest.find(home.rootView, label).getParent()).performLongClick());
        List<String> drawn = new ArrayList<>();
        // Polls up to 50 times with 20 ms sleeps, about one second at most, and stops as soon as
        // any expected title is found. The real sleeps give time to work that does not run on the
        // main looper.
        for (int i = 0; i < 50 && drawn.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // Only the titles passed in are looked for, so the result follows argument order, not
            // the order the rows are drawn in.
            for (String title : titles) if (LauncherStartTest.find(home.rootView, title) != null) drawn.add(title);
        }
        // An empty list means nothing drew within the limit, which makes the callers' assertions
        // fail.
        return drawn;
    }

    @Test
    public void threeNotificationsFromTwoAppsShowInTheirAppsPopupsOnHomeAndATapOpensOne() throws Exception {
        LauncherApps launcherApps = RuntimeEnvironment.getApplication().getSystemService(LauncherApps.class);
        shadowOf(launcherApps).addActivity(android.os.Process.myUserHandle(), LauncherStartTest.launcherActivity("org.example.chat", "Chat"));
        shadowOf(launcherApps).addActivity(android.os.Process.myUserHandle(), LauncherStartTest.launcherActivity("org.example.mail", "Mail"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // labelsOf is called on the item repository and its return value is not used.
        LauncherStartTest.labelsOf(GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.ItemRepository.class), null, null));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        post(listener, "org.example.chat", 1, "hello");
        post(listener, "org.example.mail", 2, "new mail");
        post(listener, "org.example.chat", 3, "are you there");

        // All three titles are searched for, yet Mail's popup must draw only its own notification.
        assertEquals(Arrays.asList("new mail"), popupTitles(home, "Mail", "hello", "new mail", "are you there"));
        // Chat's popup holds both of its notifications, listed in argument order.
        assertEquals(Arrays.asList("hello", "are you there"), popupTitles(home, "Chat", "hello", "new mail", "are you there"));
        // a tap on a drawn notification opens it
        assertTrue(((View) LauncherStartTest.find(home.rootView, "are you there").getParent()).performClick());
        // The started intent's data identifies the id-3 chat notification, so the tap fired that
        // row's own intent.
        assertEquals("content://org.example.chat/3", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
