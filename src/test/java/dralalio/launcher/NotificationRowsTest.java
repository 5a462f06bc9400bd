package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.pm.LauncherApps;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;

import app.core.AbstractIconItem;
import app.core.AppRepository;
import app.core.NotificationModel;
import app.core.PopupAdapter;
import app.core.PopupController;
import app.core.StatefulMapper;
import app.core.TypeKeys;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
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
import org.robolectric.util.ReflectionHelpers;

/** The notifications of the apps on the home screen, from the program's start with the listener connected. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationRowsTest {

    private static void post(NotificationListener listener, String packageName, int id, String title) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title).build();
        // posted by the app under its own user, as the system hands it to the listener
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, id, null, 0, 0, notification,
                android.os.Process.myUserHandle(), null, System.currentTimeMillis());
        ((ShadowNotificationListenerService) Shadow.extract(listener)).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn, listener.getCurrentRanking());
    }

    /** The notification entries of the popup that a long press on the app's home row opens. */
    private static List<Integer> popupEntryIds(HomeActivity home, String label) throws Exception {
        View row = null;
        for (int i = 0; row == null; i++) {
            Object item = home.getOnboardingState().listDiffer.items.get(i);
            if (item instanceof StatefulMapper && label.equals(((AbstractIconItem) ((StatefulMapper) item).item).stringKey)) {
                row = home.getOnboardingState().recyclerView.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        assertTrue(row.performLongClick());
        AppRepository popups = GlobalContext.INSTANCE.get().get(TypeKeys.of(AppRepository.class), null, null);
        // the popup is a model the home activity fills: its adapter holds the notification entries it shows
        PopupAdapter adapter = null;
        for (int i = 0; i < 50 && (adapter == null || adapter.getEntries().isEmpty()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (popups.getCurrentSubscriber() instanceof PopupController) {
                adapter = ReflectionHelpers.getField(popups.getCurrentSubscriber(), "adapter");
            }
        }
        List<Integer> ids = new ArrayList<>();
        for (NotificationModel entry : adapter.getEntries()) ids.add(entry.getNotification().getStatusBarNotification().getId());
        return ids;
    }

    @Test
    public void threeNotificationsFromTwoAppsShowInTheirAppsPopupsOnHome() throws Exception {
        LauncherApps launcherApps = RuntimeEnvironment.getApplication().getSystemService(LauncherApps.class);
        shadowOf(launcherApps).addActivity(android.os.Process.myUserHandle(), LauncherStartTest.launcherActivity("org.example.chat", "Chat"));
        shadowOf(launcherApps).addActivity(android.os.Process.myUserHandle(), LauncherStartTest.launcherActivity("org.example.mail", "Mail"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LauncherStartTest.labelsOf(GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.ItemRepository.class), null, null));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        post(listener, "org.example.chat", 1, "hello");
        post(listener, "org.example.mail", 2, "new mail");
        post(listener, "org.example.chat", 3, "are you there");

        assertEquals(java.util.Arrays.asList(1, 3), popupEntryIds(home, "Chat"));
        assertEquals(java.util.Collections.singletonList(2), popupEntryIds(home, "Mail"));
    }
}
