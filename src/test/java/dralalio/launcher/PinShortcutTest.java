/*
 * Tests how the launcher handles another app's request to pin one of its shortcuts, sent as the
 * system's confirm-pin intent to AddItemActivity. openPinRequest builds that intent around a
 * dynamic proxy that plays the system's side, so pressing okay in the confirm dialog publishes the
 * shortcut to the shadowed LauncherApps. storedRowOnceWritten then polls the shortcut DAO off the
 * main thread until the row appears. The first test follows the row through an Application
 * restart, search and a tap. The second checks that an older stored row the app no longer reports
 * is gone afterwards. Both rely on the recording LauncherApps shadow of ShortcutPopupTest, whose
 * static started field outlives a single test.
 */
package dralalio.launcher;

import static dralalio.launcher.LauncherStartTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.ShortcutEntity;
import app.core.TypeKeys;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.shortcut.AddItemActivity;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Pin requests from other apps (J12): the confirm dialog, and the shortcut it stores. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShortcutPopupTest.StartRecordingLauncherApps.class)
public class PinShortcutTest {

    /**
     * Asks the global Koin container for the object registered under TypeKeys.of(type), with no
     * qualifier or parameters; after a restart the container is rebuilt, so later calls can return
     * new instances and earlier results should not be reused.
     */
    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(TypeKeys.of(type), null, null);
    }

    @Test
    public void anotherAppsPinRequestAcceptedInTheDialogIsStoredAndAfterARestartFoundBySearchAndStarted() throws Exception {
        // started is static and is not reset by the shadow, so it is cleared here; otherwise the
        // final assertion could pass on a value left by an earlier test.
        ShortcutPopupTest.StartRecordingLauncherApps.started = null;
        Context app = RuntimeEnvironment.getApplication();
        AddItemActivity activity = openPinRequest("compose", "Compose mail");
        // setup in openPinRequest already ran the activity to resume, so the latest dialog is the
        // confirm dialog it showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertNotNull(find(root, activity.getString(R.string.app_options_add_to_home_screen)));
        assertNotNull(find(root, "Compose mail"));
        // Pressing okay accepts the request; the proxy's accept then adds the shortcut to the
        // shadow LauncherApps, which the launcher's sync reads.
        find(root, activity.getString(R.string.button_okay)).performClick();
        // Runs the work queued on the main looper so the accept and what it starts have run before
        // the DAO is polled.
        shadowOf(Looper.getMainLooper()).idle();

        Database database = get(Database.class);
        // The row is written asynchronously, so it is polled for instead of read once.
        ShortcutEntity stored = storedRowOnceWritten(database, "compose");
        assertNotNull(stored);
        assertEquals("org.example.mail", stored.packageName);
        assertEquals("compose", stored.shortcutId);
        // the row keeps the time the system last changed the shortcut
        assertEquals(CHANGED, stored.time);

        // the stored shortcut survives a restart: the launcher's items hold it again
        database.close();
        // The database is closed first so the restarted container opens the file again;
        // onTerminate followed by onCreate rebuilds the Application's objects.
        dralalio.launcher.core.LauncherApplication launcher = (dralalio.launcher.core.LauncherApplication) app;
        launcher.onTerminate();
        launcher.onCreate();
        app.core.ItemRepository items = get(app.core.ItemRepository.class);
        // The repository is loaded from the restarted database before it is read; get(0) expects
        // the pinned shortcut to be the only one.
        items.ensureLoaded();
        app.core.DatabaseShortcutItem item = (app.core.DatabaseShortcutItem) items.getShortcuts().get(0);
        assertEquals("Compose mail", item.label);
        // and search finds it; its row is titled with the name the app gave the shortcut
        get(android.content.SharedPreferences.class).edit().putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        dralalio.launcher.ui.HomeActivity home = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity.class).setup().get();
        // The fab click opens the search screen, whose current screen is then driven as a
        // SearchToolbarPresenter.
        home.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((app.core.SearchToolbarPresenter) home.getOnboardingState().currentScreen).onQueryChanged("compo");
        View row = null;
        // Results arrive asynchronously: up to 50 tries about 20 ms apart, each one idling the
        // main looper and scanning the visible children for the label.
        for (int i = 0; i < 50 && row == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            androidx.recyclerview.widget.RecyclerView list = home.getOnboardingState().recyclerView;
            for (int c = 0; c < list.getChildCount() && row == null; c++) {
                if (find(list.getChildAt(c), "Compose mail") != null) row = list.getChildAt(c);
            }
        }
        assertNotNull(row);
        // a tap starts it through LauncherApps
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow records starts as package and id joined by a slash.
        assertEquals("org.example.mail/compose", ShortcutPopupTest.StartRecordingLauncherApps.started);
    }

    /**
     * Written into the ShortcutInfo by reflection; the stored row's time must equal it.
     */
    private static final long CHANGED = 1_700_000_000_000L;

    /** Another app's request to pin its shortcut id, as the system hands it to the launcher. */
    private static AddItemActivity openPinRequest(String id, String label) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Context mailApp = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "org.example.mail";
            }
        };
        // The builder takes the publishing package from the context, so the wrapper makes the
        // shortcut belong to org.example.mail.
        ShortcutInfo info = new ShortcutInfo.Builder(mailApp, id).setShortLabel(label)
                .setIntent(new Intent(Intent.ACTION_SENDTO)).build();
        // ShortcutInfo offers no public setter for its last-changed time, so the private field is
        // set directly.
        ReflectionHelpers.setField(info, "mLastChangedTimestamp", CHANGED);
        LauncherApps launcherApps = app.getSystemService(LauncherApps.class);
        // the system's side of the request: accepting pins the shortcut, which LauncherApps then reports
        Class<?> inner = Class.forName("android.content.pm.IPinItemRequest");
        // The proxy implements the hidden IPinItemRequest interface: accept publishes the shortcut
        // and reports success, getShortcutInfo returns it, isValid reports true, and any other
        // method returns null.
        Object system = Proxy.newProxyInstance(inner.getClassLoader(), new Class<?>[]{inner}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "accept":
                    shadowOf(launcherApps).addDynamicShortcut(info);
                    return true;
                case "getShortcutInfo":
                    return info;
                case "isValid":
                    return true;
                default:
                    return null;
            }
        });
        // The constructor is not public, so it is called reflectively with the proxy and the
        // shortcut request type.
        LauncherApps.PinItemRequest request = ReflectionHelpers.callConstructor(LauncherApps.PinItemRequest.class,
                new ClassParameter(inner, system), new ClassParameter(int.class, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT));
        Intent pin = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request);

        // setup takes the activity through create, start and resume, where it reads the request
        // from the intent.
        return Robolectric.buildActivity(AddItemActivity.class, pin).setup().get();
    }

    /** The stored row of shortcut id, once the sync has written it. */
    private static ShortcutEntity storedRowOnceWritten(Database database, String id) throws Exception {
        // Up to 50 reads about 20 ms apart, each done off the main thread; returns null if the id
        // never appears, which the callers then fail on.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            for (Object row : offMain(() -> database.shortcutDao().getAll())) {
                if (id.equals(((ShortcutEntity) row).shortcutId)) return (ShortcutEntity) row;
            }
        }
        return null;
    }

    /**
     * Runs work on a new single-thread executor and blocks for its result; an exception thrown by
     * work reaches the caller wrapped in an ExecutionException.
     */
    private static <T> T offMain(java.util.concurrent.Callable<T> work) throws Exception {
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void aStoredShortcutTheAppNoLongerReportsIsRemovedWhenItPinsAnother() throws Exception {
        Database database = get(Database.class);
        // A row for shortcut id draft of the same package, which the shadow LauncherApps never
        // reports.
        ShortcutEntity dropped = new ShortcutEntity("org.example.mail", null, 0, "draft", "", "", "Draft", "draft", "D",
                0, null, 1L, 0, 0, 0, null, null, 0, 0);
        offMain(() -> database.shortcutDao().insert(dropped));
        AddItemActivity activity = openPinRequest("compose", "Compose mail");
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.button_okay)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShortcutEntity stored = storedRowOnceWritten(database, "compose");
        assertEquals("compose", stored.shortcutId);
        // Only the compose row is left, so the draft row was deleted while the pinned shortcut was
        // stored.
        assertEquals(1, offMain(() -> database.shortcutDao().getAll()).size());
    }
}
