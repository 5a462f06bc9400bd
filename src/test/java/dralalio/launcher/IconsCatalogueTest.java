package dralalio.launcher;

import static dralalio.launcher.LauncherStartTest.labelsOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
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
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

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
        shadowOf(launcherApps).addActivity(me, launcherActivity("org.example.maps", "Maps", me));
        Robolectric.buildActivity(HomeActivity.class).setup();
        ItemRepository items = get(ItemRepository.class);
        assertEquals(java.util.Arrays.asList("Maps"), labelsOf(items));

        // the user sets up a work profile holding a mail app
        shadowOf(app.getSystemService(UserManager.class)).addProfile(0, 10, "Work", android.content.pm.UserInfo.FLAG_MANAGED_PROFILE);
        UserHandle work = UserHandle.of(10);
        shadowOf(launcherApps).addActivity(work, launcherActivity("org.example.mail", "Mail", work));
        app.sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_ADDED));
        assertEquals(java.util.Arrays.asList("Mail", "Maps"), labelsOf(items));
        // the mail app is listed as the work profile's
        app.core.AbstractIconItem mail = (app.core.AbstractIconItem) items.getSortedVisibleItems().get(0);
        assertEquals(work, mail.key.user);
        assertEquals(false, mail.isPrimaryUser);

        app.getSystemService(UserManager.class).removeUser(work);
        app.sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_REMOVED));
        assertEquals(java.util.Arrays.asList("Maps"), labelsOf(items));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static LauncherActivityInfo launcherActivity(String packageName, String label, UserHandle user) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo info = new ActivityInfo();
        info.packageName = packageName;
        info.name = packageName + ".Main";
        info.nonLocalizedLabel = label;
        android.content.pm.PackageInfo installed = new android.content.pm.PackageInfo();
        installed.packageName = packageName;
        installed.applicationInfo = new android.content.pm.ApplicationInfo();
        installed.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(installed);
        info.applicationInfo = installed.applicationInfo;
        Class states = Class.forName("android.content.pm.IncrementalStatesInfo");
        Class internal = Class.forName("android.content.pm.LauncherActivityInfoInternal");
        Object loading = ReflectionHelpers.callConstructor(states, new ClassParameter(boolean.class, false),
                new ClassParameter(float.class, 1f), new ClassParameter(long.class, 0L));
        Object record = ReflectionHelpers.callConstructor(internal, new ClassParameter(ActivityInfo.class, info),
                new ClassParameter(states, loading), new ClassParameter(UserHandle.class, user));
        return ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                new ClassParameter(Context.class, app), new ClassParameter(internal, record));
    }
}
