package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.SearchToolbarPresenter;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The search screen from the home button, as the program starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {

    @Test
    public void aLongQueryFindsAppsDespiteTypingErrors() throws Exception {
        HomeActivity home = openSearch("Pocket Calculator", "Local Radio", "Maps");
        // nine letters allow two errors; one is missing here
        assertEquals(Arrays.asList("Pocket Calculator"), search(home, "calculatr"));
        // four letters allow none
        assertEquals(Arrays.asList(), search(home, "mapz"));
    }

    @Test
    public void arithmeticShowsTheCalculatorsResultOrItsErrorState() throws Exception {
        HomeActivity home = openSearch("Maps");
        assertEquals(Arrays.asList("14"), search(home, "2+3*4"));
        String error = home.getString(R.string.calculator_error);
        assertEquals(Arrays.asList(error), search(home, "2/0"));
        assertEquals(Arrays.asList(error), search(home, "2+"));
    }

    /** Installs apps with these labels, starts the home screen and opens search with its button. */
    private static HomeActivity openSearch(String... labels) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        android.content.pm.LauncherApps launcherApps = app.getSystemService(android.content.pm.LauncherApps.class);
        for (String label : labels) {
            shadowOf(launcherApps).addActivity(android.os.Process.myUserHandle(), launcherActivity("org.example." + label.replace(" ", "").toLowerCase(), label));
        }
        ((SharedPreferences) GlobalContext.INSTANCE.get().get(TypeKeys.of(SharedPreferences.class), null, null)).edit()
                .putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        app.core.AppListSync sync = (app.core.AppListSync) GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.AppListSync.class), null, null);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            sync.worker.submit(() -> null).get();
        }
        home.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Types the query (through the entry the search bar's text watcher calls) and gives the titles shown once it settles. */
    private static List<String> search(HomeActivity home, String query) throws Exception {
        ((SearchToolbarPresenter) home.getOnboardingState().currentScreen).onQueryChanged(query);
        RecyclerView list = home.getOnboardingState().recyclerView;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int c = 0; c < list.getChildCount(); c++) {
            TextView title = list.getChildAt(c).findViewById(R.id.title_text_view);
            if (title != null) shown.add(title.getText().toString());
        }
        return shown;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static LauncherActivityInfo launcherActivity(String packageName, String label) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo installed = new android.content.pm.PackageInfo();
        installed.packageName = packageName;
        installed.applicationInfo = new android.content.pm.ApplicationInfo();
        installed.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(installed);
        ActivityInfo info = new ActivityInfo();
        info.packageName = packageName;
        info.name = packageName + ".Main";
        info.nonLocalizedLabel = label;
        info.applicationInfo = installed.applicationInfo;
        Class states = Class.forName("android.content.pm.IncrementalStatesInfo");
        Class internal = Class.forName("android.content.pm.LauncherActivityInfoInternal");
        Object loading = ReflectionHelpers.callConstructor(states, new ClassParameter(boolean.class, false),
                new ClassParameter(float.class, 1f), new ClassParameter(long.class, 0L));
        Object record = ReflectionHelpers.callConstructor(internal, new ClassParameter(ActivityInfo.class, info),
                new ClassParameter(states, loading), new ClassParameter(android.os.UserHandle.class, android.os.Process.myUserHandle()));
        return ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                new ClassParameter(Context.class, app), new ClassParameter(internal, record));
    }
}
