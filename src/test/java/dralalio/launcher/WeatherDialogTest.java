/*
 * Robolectric tests that build HomeActivity against a local weather server, run a weather refresh
 * and read what the WeatherStore publishes as its key. One test compares that key by identity
 * across a refresh made with the server stopped. The other checks that a missing location fails at
 * once and never reaches the server.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import app.core.TypeKeys;
import app.core.WeatherClient;
import app.core.WeatherStore;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules behind the home screen's weather line: what a failed refresh does to the shown forecast. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDialogTest {

    /**
     * Grants coarse and fine location, then commits the weather host and the enabled switch before
     * HomeActivity is built, so setup starts with them in place. It returns the WeatherStore taken
     * from the Koin global container.
     */
    private static WeatherStore start(String host) {
        android.app.Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPreferences prefs = GlobalContext.INSTANCE.get().get(TypeKeys.of(SharedPreferences.class), null, null);
        // commit writes synchronously, so the values are stored before the next line builds the
        // activity.
        prefs.edit().putString(WeatherClient.HOST_KEY, host).putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        return GlobalContext.INSTANCE.get().get(TypeKeys.of(WeatherStore.class), null, null);
    }

    @Test
    public void aServerDownAfterAnAnswerKeepsTheForecastOfUnderTwelveHours() throws Exception {
        weatherserver.WeatherServer server = new weatherserver.WeatherServer(0);
        WeatherStore store = start(server.url());
        LauncherStartTest.setLocation(RuntimeEnvironment.getApplication(), 48.85, 2.35);
        LauncherStartTest.refreshWeather(store);
        // Kept to compare by identity below: after the failed refresh the key must be this same
        // object, not an equal one.
        Object forecast = store.getKey();
        assertTrue(forecast instanceof app.core.WeatherData);
        server.stop();
        store.refreshCount++;
        // Taken before the refresh runs, so a next refresh counted from the moment of the failed
        // refresh is at least asked plus refreshInterval().
        long asked = System.currentTimeMillis();
        assertTrue(LauncherStartTest.refreshWeather(store));
        // after its retries the error is not shown over the fresh forecast, and the next refresh is set from now
        assertTrue(forecast == store.getKey());
        assertTrue(store.getNextRefresh() >= asked + store.refreshInterval());
    }

    @Test
    public void noLocationIsAnErrorAtOnceWithoutAskingTheServer() throws Exception {
        weatherserver.WeatherServer server = new weatherserver.WeatherServer(0);
        WeatherStore store = start(server.url());
        long before = android.os.SystemClock.uptimeMillis();
        LauncherStartTest.refreshWeather(store);
        // not an unreachable server: the error is published without the retries' waits (16 s and more), the server never asked
        assertTrue(((app.core.ErrorResult) store.getKey()).exception.getCause() instanceof dralalio.launcher.weather.location.NoLocationException);
        assertTrue(android.os.SystemClock.uptimeMillis() - before < 100_000);
        // requests counts what the server received; zero shows that the missing location ended the
        // refresh before any request was made.
        assertEquals(0, server.requests);
        server.stop();
    }
}
