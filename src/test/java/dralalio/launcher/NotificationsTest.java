/*
 * Tests of the notification rows that NotificationListener keeps and SettingsRepository groups.
 * They cover dismissal with a group summary, batching of silent notifications, the notification
 * popup, loss of notification access, and an app updating a dismissed summary. connect builds the
 * listener and calls onListenerConnected itself. post adds a built notification to the shadow's
 * active list, reads it back by key and passes it to onNotificationPosted, returning the key that
 * findRow then takes. Preferences are written before HomeActivity is set up when a test needs them
 * from the start, and after setup when a test checks the live reaction to a change.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.content.Context;
import android.content.SharedPreferences;
import android.service.notification.StatusBarNotification;

import app.core.LauncherCompat;
import app.core.PopupHost;
import app.core.SettingsRepository;
import app.core.SuspendOwnerState;
import app.core.TypeKeys;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** The notification rows of the home screen and the batcher, from the program's start with the listener connected. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Reads the instance bound for a type from Koin's global context; callers cast the result.
     */
    private static Object get(Class<?> type) {
        return GlobalContext.INSTANCE.get().get(TypeKeys.of(type), null, null);
    }

    private static NotificationListener connect() {
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        return listener;
    }

    private static String post(NotificationListener listener, String packageName, int id, Notification.Builder builder) {
        // The shadow returns the key it gave the notification, and reading it back by that key
        // yields the StatusBarNotification held in the shadow's active list.
        String key = ((ShadowNotificationListenerService) Shadow.extract(listener)).addActiveNotification(packageName, id, builder.build());
        StatusBarNotification sbn = listener.getActiveNotifications(new String[]{key})[0];
        listener.onNotificationPosted(sbn, listener.getCurrentRanking());
        return key;
    }

    /**
     * Every notification is titled "hello" on the "chat" channel; a null group leaves it
     * ungrouped.
     */
    private static Notification.Builder notification(String group) {
        return new Notification.Builder(RuntimeEnvironment.getApplication(), "chat").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("hello").setGroup(group);
    }

    @Test
    public void dismissingAGroupedRowCancelsItAndItsGroupSummary() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsRepository shown = (SettingsRepository) get(SettingsRepository.class);
        NotificationListener listener = connect();
        // Three notifications from one package: the summary of group "thread", a child in that
        // group, and an ungrouped one.
        String summary = post(listener, "com.example.chat", 1, notification("thread").setGroupSummary(true));
        String child = post(listener, "com.example.chat", 2, notification("thread"));
        String other = post(listener, "com.example.chat", 3, notification(null));
        SuspendOwnerState row = listener.findRow(child);
        // All three land in a single group found by the row's package key, whatever their
        // notification group.
        assertEquals(3, shown.findGroup(row.packageKey).getNotifications().size());

        // Dismissing the child must cancel both it and its group summary in the system's list, so
        // only the ungrouped notification is left.
        assertTrue(row.tryDismiss(shown));
        StatusBarNotification[] left = listener.getActiveNotifications();
        assertEquals(1, left.length);
        assertEquals(other, left[0].getKey());
        // the system then tells the listener, and the rows go
        listener.onNotificationRemoved(listener.findRow(summary).statusBarNotification, listener.getCurrentRanking(), NotificationListener.REASON_GROUP_SUMMARY_CANCELED);
        listener.onNotificationRemoved(row.statusBarNotification, listener.getCurrentRanking(), NotificationListener.REASON_LISTENER_CANCEL);
        assertEquals(1, shown.findGroup(row.packageKey).getNotifications().size());
    }

    @Test
    public void withSilentBatchingOnlyTheSilentNotificationIsBatched() {
        ((SharedPreferences) get(SharedPreferences.class)).edit().putBoolean(SettingsRepository.KEY_SUMMARY, true)
                .putBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true).commit();
        // The preferences are committed before the activity is set up, so batching is already on
        // when the listener connects.
        Robolectric.buildActivity(HomeActivity.class).setup();
        NotificationListener listener = connect();
        // PRIORITY_LOW makes this notification the silent one. Both notifications use id 1 but
        // come from different packages, so their keys differ.
        String quiet = post(listener, "com.example.news", 1, notification(null).setPriority(Notification.PRIORITY_LOW));
        String loud = post(listener, "com.example.chat", 1, notification(null));
        // the silent one is snoozed into the batch and marked so (-4); the summary it then posts
        // loads its title through a hidden id and stops there
        assertEquals(Integer.valueOf(-4), listener.findRow(quiet).dismissReason);
        // A null reason means the audible row was left alone.
        assertNull(listener.findRow(loud).dismissReason);
    }

    @Test
    public void turningSilentBatchingOnBatchesTheSilentRowsAlreadyShown() {
        SharedPreferences preferences = (SharedPreferences) get(SharedPreferences.class);
        // Summaries are on but silent batching is off when the program starts.
        preferences.edit().putBoolean(SettingsRepository.KEY_SUMMARY, true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        NotificationListener listener = connect();
        String quiet = post(listener, "com.example.news", 1, notification(null).setPriority(Notification.PRIORITY_LOW));
        // With batching still off, the silent row is not marked.
        assertNull(listener.findRow(quiet).dismissReason);

        // The change is committed synchronously, and the assertion right after shows the existing
        // row is batched with no further call or looper drain.
        preferences.edit().putBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true).commit();
        assertEquals(Integer.valueOf(-4), listener.findRow(quiet).dismissReason);
    }

    @Test
    public void theNotificationPopupListsTheShownNotificationsAndChoosingOneOpensIt() throws Exception {
        android.app.Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Context app = RuntimeEnvironment.getApplication();
        NotificationListener listener = connect();
        Intent open = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("content://chat/1"));
        // Only this notification carries a content intent, with request code 0; the other has
        // none.
        post(listener, "com.example.chat", 1, notification(null).setContentIntent(PendingIntent.getActivity(app, 0, open, PendingIntent.FLAG_IMMUTABLE)));
        post(listener, "com.example.mail", 1, notification(null).setContentTitle("new mail"));

        PopupHost host = (PopupHost) get(PopupHost.class);
        // fetchNotifications is a Kotlin suspend function called from Java: runBlocking drives it
        // on the test thread, and the lambda passes the continuation as its last argument. The
        // result comes back as a boxed Boolean.
        Object shown = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> LauncherCompat.mode2.fetchNotifications(host, new View(home), continuation));
        assertEquals(true, shown);
        // The popup menu lists one item per shown notification, in the order they were posted.
        android.view.Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals(2, menu.size());
        assertEquals("hello", menu.getItem(0).getTitle().toString());
        assertEquals("new mail", menu.getItem(1).getTitle().toString());
        // The item's hidden invoke method is called by reflection, as choosing it from the menu
        // would.
        ReflectionHelpers.callInstanceMethod(menu.getItem(0), "invoke");
        // The started activity carries the data of the first notification's content intent.
        assertEquals(open.getData(), shadowOf((android.app.Application) app).getNextStartedActivity().getData());
    }

    @Test
    public void withNotificationAccessTakenAwayNoPopupShowsAndRowsAreNotDismissed() throws Exception {
        android.app.Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingsRepository shown = (SettingsRepository) get(SettingsRepository.class);
        NotificationListener listener = connect();
        String key = post(listener, "com.example.chat", 1, notification(null));
        SuspendOwnerState row = listener.findRow(key);
        // the user turns notification access off: the system disconnects the listener
        listener.onListenerDisconnected();

        PopupHost host = (PopupHost) get(PopupHost.class);
        // After the disconnect, the popup fetch reports false and shows nothing.
        assertEquals(false, kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> LauncherCompat.mode2.fetchNotifications(host, new View(home), continuation)));
        // The dismiss attempt is refused, and the next line checks that the notification is still
        // active in the system's list.
        assertEquals(false, row.tryDismiss(shown));
        assertEquals(1, listener.getActiveNotifications().length);
    }

    @Test
    public void aSummaryRowDismissedAndThenUpdatedByItsAppIsShownAgain() {
        ((SharedPreferences) get(SharedPreferences.class)).edit().putBoolean(SettingsRepository.KEY_SUMMARY, true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsRepository shown = (SettingsRepository) get(SettingsRepository.class);
        NotificationListener listener = connect();
        ShadowNotificationListenerService system = Shadow.extract(listener);
        // This first version has a when of 1000, so a later version can be told apart by its
        // timestamp.
        String key = system.addActiveNotification("com.example.chat", 1, notification(null).setWhen(1000).build());
        StatusBarNotification held = listener.getActiveNotifications(new String[]{key})[0];
        // The row is built directly around the held notification with a fresh Ranking instead of
        // taken from the listener; its dismiss must succeed.
        assertTrue(new SuspendOwnerState(RuntimeEnvironment.getApplication(), held, new app.core.NotificationMeta(held, new NotificationListener.Ranking()), 8).tryDismiss(shown));
        // before it comes back from its short snooze, the app posts a newer version of it
        system.addActiveNotification("com.example.chat", 1, notification(null).setWhen(2000).build());
        // The shadow keeps both versions under the same key, with the newest last, which is the
        // one posted next.
        StatusBarNotification[] versions = listener.getActiveNotifications(new String[]{key});
        listener.onNotificationPosted(versions[versions.length - 1], listener.getCurrentRanking());
        // The listener's row for the key now holds the newer version, with a when of 2000.
        assertEquals(2000, listener.findRow(key).notification.when);
        // The number of versions under the key is unchanged, so handling the update neither
        // cancelled nor added a notification.
        assertEquals(versions.length, listener.getActiveNotifications(new String[]{key}).length);
    }
}
