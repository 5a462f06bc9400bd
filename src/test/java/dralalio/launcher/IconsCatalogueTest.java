/*
 * Checks that the item repository follows the user's profiles. Apps are added through the
 * LauncherApps shadow for a given UserHandle, and profile changes are announced by sending the
 * managed-profile broadcasts. After each change, labelsOf reads the visible labels. The assertions
 * come right after sendBroadcast, so the repository's handling of those broadcasts has finished by
 * the time the call returns.
 */
package dralalio.launcher;

import static dralalio.launcher.LauncherStartTest.labelsOf;
import static dralalio.launcher.LauncherStartTest.launcherActivity;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.os.UserHandle;
import android.os.UserManager;

import app.core.ItemRepository;
import app.core.TypeKeys;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app catalogue (J10) across the user's profiles, from the home screen's start. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class IconsCatalogueTest {

    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(TypeKeys.of(type), null, null);
    }

    @Test
    public void aWorkProfilesAppsAreListedWhenItIsAddedAndLeaveWhenItIsRemoved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LauncherApps launcherApps = app.getSystemService(LauncherApps.class);
        UserHandle me = android.os.Process.myUserHandle();
        shadowOf(launcherApps).addActivity(me, launcherActivity("org.example.maps", "Maps", me, 0));
        Robolectric.buildActivity(HomeActivity.class).setup();
        ItemRepository items = get(ItemRepository.class);
        // Before any profile is added, the primary user's app is the only entry.
        assertEquals(java.util.Arrays.asList("Maps"), labelsOf(items));

        // the user sets up a work profile holding a mail app
        shadowOf(app.getSystemService(UserManager.class)).addProfile(0, 10, "Work", android.content.pm.UserInfo.FLAG_MANAGED_PROFILE);
        // User id 10 is the profile registered just above under parent user 0.
        UserHandle work = UserHandle.of(10);
        shadowOf(launcherApps).addActivity(work, launcherActivity("org.example.mail", "Mail", work, 0));
        app.sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_ADDED));
        // Mail sorts ahead of Maps, so the work profile's apps merge into the same alphabetical
        // list.
        assertEquals(java.util.Arrays.asList("Mail", "Maps"), labelsOf(items));
        // the mail app is listed as the work profile's
        app.core.AbstractIconItem mail = (app.core.AbstractIconItem) items.getSortedVisibleItems().get(0);
        // The first visible item is Mail, per the order just asserted, and its key carries the
        // work user.
        assertEquals(work, mail.key.user);
        assertEquals(false, mail.isPrimaryUser);

        // The user is removed from the manager before the broadcast, so when the repository
        // rereads the profiles, the work user is already gone.
        app.getSystemService(UserManager.class).removeUser(work);
        app.sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_REMOVED));
        assertEquals(java.util.Arrays.asList("Maps"), labelsOf(items));
    }
}
