/*
 * Builds HomeActivity with native graphics and checks the home list, the media card, the clock
 * card and widget binding against Robolectric shadows of LauncherApps, MediaSessionManager, the
 * notification listener and AppWidgetManager. App rows are read from the onboarding state's list
 * differ, and each step idles the main looper so posted updates reach the list. What the app keeps
 * in the container (the current popup subscriber, the settings repository's media session, the
 * widget host manager) is resolved from the Koin global context and inspected directly.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import app.core.AppRepository;
import app.core.StatefulMapper;
import app.core.TypeKeys;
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

/** The home screen's jobs, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {

    @Test
    public void homeListShowsTheInstalledAppsATapStartsOneAndALongPressOpensItsPopup() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        android.content.pm.LauncherApps launcherApps = app.getSystemService(android.content.pm.LauncherApps.class);
        for (String label : new String[]{"Maps", "Clock", "Notes"}) {
            // The apps are added in the order Maps, Clock, Notes, which differs from the order the
            // list is expected to show.
            shadowOf(launcherApps).addActivity(android.os.Process.myUserHandle(), LauncherStartTest.launcherActivity("org.example." + label.toLowerCase(), label));
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The result of labelsOf is unused here; the call only reads the repository's items before
        // the looper idles.
        LauncherStartTest.labelsOf((app.core.ItemRepository) GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.ItemRepository.class), null, null));
        shadowOf(Looper.getMainLooper()).idle();
        // the home list rows follow the repository's order
        List<String> shown = homeRows(home);
        // Only the last three rows are compared, because other rows come before the app rows. The
        // expected order Clock, Maps, Notes is alphabetical, not the order the apps were added in.
        assertEquals(Arrays.asList("Clock", "Maps", "Notes"), shown.subList(shown.size() - 3, shown.size()));

        // The adapter position comes from indexOf on the full row list, which keeps non-app rows
        // as null entries, so indexes line up with positions.
        View row = home.getOnboardingState().recyclerView.findViewHolderForAdapterPosition(shown.indexOf("Maps")).itemView;
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("org.example.maps/.Main", started.getComponent().flattenToShortString());

        AppRepository popups = (AppRepository) GlobalContext.INSTANCE.get().get(TypeKeys.of(AppRepository.class), null, null);
        assertTrue(row.performLongClick());
        // The test polls up to 50 times at 20 ms each, because the popup subscriber is set only
        // after work that runs off the main thread.
        for (int i = 0; i < 50 && popups.getCurrentSubscriber() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        app.core.PopupController popup = (app.core.PopupController) popups.getCurrentSubscriber();
        assertEquals("org.example.maps", popup.getSelectedKey().packageName);

        // an app the system removes leaves the home list
        shadowOf(launcherApps).notifyPackageRemoved("org.example.clock");
        // The repository is read again after the removal notice, then the looper idles, so the
        // list is rebuilt without Clock.
        LauncherStartTest.labelsOf((app.core.ItemRepository) GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.ItemRepository.class), null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!homeRows(home).contains("Clock") && homeRows(home).contains("Maps"));
    }

    /** The home list's rows: an app row's label, null for other rows. */
    private static List<String> homeRows(HomeActivity home) {
        List<String> rows = new ArrayList<>();
        for (Object item : home.getOnboardingState().listDiffer.items) {
            // Only StatefulMapper rows wrap an icon item. Every other row maps to null, which
            // keeps each label at its adapter position.
            rows.add(item instanceof StatefulMapper ? ((app.core.AbstractIconItem) ((StatefulMapper) item).item).stringKey : null);
        }
        return rows;
    }

    @Test
    public void anActiveMediaSessionWithItsNotificationBecomesTheMediaCardsSession() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.media.session.MediaSession player = new android.media.session.MediaSession(app, "player");
        android.media.session.MediaController controller = new android.media.session.MediaController(app, player.getSessionToken());
        // The manager lists the controller for this session, so the listener can find the session
        // as active.
        shadowOf(app.getSystemService(android.media.session.MediaSessionManager.class)).addController(controller);
        dralalio.launcher.notification.NotificationListener listener = Robolectric.buildService(dralalio.launcher.notification.NotificationListener.class).create().get();
        org.robolectric.shadows.ShadowNotificationListenerService system = org.robolectric.shadow.api.Shadow.extract(listener);
        android.app.Notification playing = new android.app.Notification.Builder(app, "media")
                .setSmallIcon(android.R.drawable.ic_media_play).setContentTitle("song")
                .setStyle(new android.app.Notification.MediaStyle().setMediaSession(player.getSessionToken())).build();
        // posted by the player app for this user
        system.addActiveNotification(new android.service.notification.StatusBarNotification(app.getPackageName(), app.getPackageName(), 1, null,
                android.os.Process.myUid(), 0, playing, android.os.Process.myUserHandle(), null, System.currentTimeMillis()));
        // The notification's MediaStyle carries the same session token as the registered
        // controller, so on connecting the listener pairs them into the card's session.
        listener.onListenerConnected();

        app.core.SettingsRepository shown = (app.core.SettingsRepository) GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.SettingsRepository.class), null, null);
        assertEquals(player.getSessionToken(), shown.mediaSession.controller.getSessionToken());
        assertEquals(playing, shown.mediaSession.notification.statusBarNotification.getNotification());
        // the player's notification goes away: no other one of a session's app is left, so the card's session ends
        listener.onNotificationRemoved(shown.mediaSession.notification.statusBarNotification, listener.getCurrentRanking(),
                dralalio.launcher.notification.NotificationListener.REASON_APP_CANCEL);
        // Removal with the app-cancel reason clears the session synchronously, since no looper
        // idle happens before this check.
        assertEquals(null, shown.mediaSession);
    }

    @Test
    public void withoutTheCalendarPermissionATapOrLongPressOnTheAgendaAsksForItAndATapOnTheClockOpensTheAlarms() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        app.core.ClockViewHolder clock = null;
        // Adapter positions are scanned from the top until the first clock holder, so the clock
        // card must be among the laid-out rows.
        for (int i = 0; clock == null; i++) {
            Object holder = home.getOnboardingState().recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof app.core.ClockViewHolder) clock = (app.core.ClockViewHolder) holder;
        }
        clock.itemView.findViewById(R.id.agenda_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow grants no calendar permission, so tapping the agenda requests it.
        assertEquals(android.Manifest.permission.READ_CALENDAR, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // a long press asks again, where with the permission it would open the clock's settings
        Object asked = shadowOf(home).getLastRequestedPermission();
        clock.itemView.findViewById(R.id.agenda_container).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // assertNotSame compares the request objects, so a second request counts even though it
        // asks for the same permission.
        assertNotSame(asked, shadowOf(home).getLastRequestedPermission());

        clock.timeView.performClick();
        // The time view starts the alarms intent directly, without asking for any permission.
        assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void aWidgetWhoseBindTheUserCancelsIsNotAdded() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.appwidget.AppWidgetProviderInfo info = new android.appwidget.AppWidgetProviderInfo();
        info.provider = new android.content.ComponentName("com.example.weather", "com.example.weather.Widget");
        info.providerInfo = new android.content.pm.ActivityInfo();
        // The provider info gets empty activity and application infos so the shadow can list it as
        // an installed provider.
        info.providerInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        shadowOf(android.appwidget.AppWidgetManager.getInstance(app)).addInstalledProvider(info);
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The row count before the attempt, compared after the cancel to show nothing was added.
        int rows = controller.get().getOnboardingState().listDiffer.items.size();

        // The object resolved under the FavoritesState key is used as the WidgetHostManager.
        app.core.WidgetHostManager widgets = (app.core.WidgetHostManager) GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.FavoritesState.class), null, null);
        // addWidget takes a continuation, so it runs as a coroutine through async. The unconfined
        // dispatcher runs it on this thread up to its first suspension, the bind request, and the
        // Deferred keeps the outcome for the check after the cancel.
        kotlinx.coroutines.Deferred<Object> adding = kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getUnconfined(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> widgets.addWidget(new app.core.WidgetCreationRequest(info), false, new android.os.Bundle(), true, null, c));
        shadowOf(Looper.getMainLooper()).idle();
        // the system's bind screen: the user says no
        Intent bind = shadowOf(app).getNextStartedActivity();
        // The cancel is delivered to the activity that started the bind screen.
        shadowOf(controller.get()).receiveResult(bind, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The coroutine ends with the user-cancel exception rather than a widget, and the list
        // keeps its earlier row count.
        assertTrue(adding.getCompletionExceptionOrNull() instanceof dralalio.launcher.widget.UserCanceledWidgetCreationException);
        assertEquals(rows, controller.get().getOnboardingState().listDiffer.items.size());
    }
}
