/*
 * Starts the real Application under Robolectric, which sets up the Koin container, and checks the
 * launcher end to end through that container and HomeActivity. Each test reads the objects it
 * needs from GlobalContext by TypeKeys.of. Settings are written to the container's
 * SharedPreferences before HomeActivity is built, so the activity sees them at setup. Work posted
 * to the main looper runs only when the test idles it, so every UI step is followed by an idle.
 * The helpers at the end find views by type or text, build LauncherActivityInfo records through
 * reflection, and wait for the app list to settle before its labels are read.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CompoundButton;
import android.app.Dialog;
import android.os.Looper;

import app.core.AnalyticsManager;
import app.core.AppRepository;
import app.core.AppStore;
import app.core.EventHandler;
import app.core.NoticeKind;
import app.core.SlotViewItem;
import app.core.ContactSearchSetting;
import app.core.DialogPopup;
import app.core.SearchDataSource;
import app.core.SearchPreferencesBuilder;
import app.core.ClientConfig;
import app.core.ClientConfigImpl;
import app.core.ColorResolver;
import app.core.DisplayNameResolver;
import app.core.EntityStore;
import app.core.ErrorReporter;
import app.core.FeatureG;
import app.core.IconCache;
import app.core.KeyedMaps;
import app.core.SystemBroadcastSource;
import app.core.ThemeSettings;
import app.core.TypeKeys;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.savesystem.DatabaseMigrations;
import dralalio.launcher.savesystem.Database_Impl;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.notification.NotificationListener;

import org.junit.Test;
import org.koin.core.Koin;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start as the system runs it: the manifest's Application is created, the HOME
 * intent is resolved through the package manager and the activity it names is started.
 * With -Dscreenshot=PATH it also writes what the screen shows to PATH as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStartTest {

    @Test
    public void startLoadsEveryModule() {
        // The container already exists before any test body runs, because the Application created
        // for the test started it.
        Koin koin = GlobalContext.INSTANCE.get();
        // made when the container starts: the one definition marked to be created at start
        assertTrue(koin.get(TypeKeys.of(ThemeSettings.class), null, null) instanceof SystemBroadcastSource);
        // one definition from each of the other modules
        assertTrue(koin.get(TypeKeys.of(KeyedMaps.class), null, null) instanceof KeyedMaps);
        // Each instanceof check only proves that the key resolves to an object of that type; any
        // definition that throws while being built fails the test here.
        assertTrue(koin.get(TypeKeys.of(ErrorReporter.class), null, null) instanceof ErrorReporter);
        assertTrue(koin.get(TypeKeys.of(FeatureG.class), null, null) instanceof FeatureG);
        assertTrue(koin.get(TypeKeys.of(EntityStore.class), null, null) instanceof EntityStore);
    }

    @Test
    public void everyBoundKeyResolves() {
        Koin koin = GlobalContext.INSTANCE.get();
        java.util.Set<String> failed = new java.util.TreeSet<>();
        // Tries every registered definition by its primary type, with no qualifier and no
        // parameters.
        for (org.koin.core.instance.InstanceFactory<?> factory : koin.getInstanceRegistry().getInstances().values()) {
            kotlin.reflect.KClass<?> type = factory.getBeanDefinition().getPrimaryType();
            try {
                koin.get(type, null, null);
            } catch (Exception e) {
                // Any exception counts as a failure. The TreeSet sorts the names and merges
                // duplicates, so the comparison below does not depend on registry order.
                failed.add(type.getSimpleName());
            }
        }
        // built per search screen, from the presenter that the lookup passes
        assertEquals(java.util.Collections.singleton("SearchController"), failed);
        // the home items are one repository, whichever key its users ask for
        Object items = koin.get(TypeKeys.of(app.core.ItemRepository.class), null, null);
        // The comparisons use ==, so they pass only if all three keys hand out the very same
        // instance.
        assertTrue(items == koin.get(TypeKeys.of(app.core.Marker2.class), null, null)
                && items == koin.get(TypeKeys.of(app.core.ShortcutRepository.class), null, null));
        // the lazy transport lookup is what the work scheduler key gives, too
        assertTrue(koin.get(TypeKeys.of(app.core.WorkScheduler.class), null, null) instanceof app.core.WorkScheduler);
    }

    @Test
    public void dialogAndSheetOpenOverHomeAndWriteTheirPreferences() {
        // setup() runs create, start and resume, so the home screen is the resumed activity when
        // the dialog is shown.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Koin koin = GlobalContext.INSTANCE.get();
        AppRepository popups = (AppRepository) koin.get(TypeKeys.of(AppRepository.class), null, null);
        SearchDataSource search = (SearchDataSource) koin.get(TypeKeys.of(SearchDataSource.class), null, null);

        // the contact search dialog of the search settings: its switch writes the setting
        DialogPopup.showDialog(popups, new SearchPreferencesBuilder(search, 1));
        // Showing is posted to the main looper; idling runs it, so getLatestDialog returns the new
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // shown by the home screen, the launcher activity in front
        Context shownIn = dialog.getContext();
        // The dialog's context may be wrapped, for example in a theme wrapper, so base contexts
        // are unwrapped until an Activity is reached. A context that is neither an Activity nor a
        // ContextWrapper would throw here.
        while (!(shownIn instanceof Activity)) {
            shownIn = ((android.content.ContextWrapper) shownIn).getBaseContext();
        }
        assertEquals(home, shownIn);
        // The first compound button in breadth-first order is taken as the switch; with no such
        // button, get(0) throws.
        View toggle = viewsOf(dialog, CompoundButton.class).get(0);
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each read uses the default opposite to the expected value, so a value that was never
        // written fails the check. Here that is false while expecting true, and below true while
        // expecting false.
        assertTrue(search.preferences.getBoolean(ContactSearchSetting.KEY, false));
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!search.preferences.getBoolean(ContactSearchSetting.KEY, true));
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
        // Cancelling the dialog also clears the popup host's current subscriber.
        assertEquals(null, popups.getCurrentSubscriber());

        // the web suggestions sheet: choosing an engine stores it and closes the sheet
        DialogPopup.showSheet(popups, new SearchPreferencesBuilder(search, 2));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet != dialog && sheet.isShowing());
        java.util.List<View> rows = viewsOf(sheet, CompoundButton.class);
        // One button per engine choice.
        assertEquals(3, rows.size());
        ((View) rows.get(1).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default of -1 again makes a missing write fail; the second row stores 0.
        assertEquals(0, search.preferences.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1));
        assertTrue(!sheet.isShowing());
    }

    /**
     * Walks the dialog's view tree breadth first from the decor view. Matches come out shallowest
     * first, with siblings in child order, and a dialog without a match gives an empty list.
     */
    private static java.util.List<View> viewsOf(Dialog dialog, Class<?> type) {
        java.util.List<View> found = new java.util.ArrayList<>();
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(dialog.getWindow().getDecorView());
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (type.isInstance(view)) {
                found.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    queue.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return found;
    }

    @Test
    public void themeComesFromTheContainer() {
        Context app = RuntimeEnvironment.getApplication();
        // The ThemeManager is resolved from the container, so the palette reflects whatever the
        // preferences hold, which is nothing here.
        ThemeManager theme = (ThemeManager) GlobalContext.INSTANCE.get().get(TypeKeys.of(ThemeManager.class), null, null);
        // nothing stored yet: the palette falls back to the indigo accent
        assertEquals(ColorResolver.resolve(app, R.color.accent1_0500_indigo), theme.getPalette().primary);
    }

    @Test
    public void iconSizeFollowsTheUserPercentage() {
        IconCache icons = (IconCache) GlobalContext.INSTANCE.get().get(TypeKeys.of(IconCache.class), null, null);
        // The base size is read before the percentage is written, so it is the size at the default
        // percentage.
        int normal = icons.mediumIconSize;
        assertTrue(normal > 0);
        // commit writes synchronously, and the next read of the size property already reflects 200
        // percent.
        icons.preferences.edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 200).commit();
        // At 200 percent every size doubles; for example, a base of 48 becomes 96.
        assertEquals(2 * normal, icons.mediumIconSize);
        // the large size is 6/7 of the scaled base
        assertEquals(Math.round(2 * normal * 6 / 7f), icons.largeIconSize, 1);
    }

    @Test
    public void searchTextIsCalculated() {
        DisplayNameResolver calculator = (DisplayNameResolver) GlobalContext.INSTANCE.get().get(TypeKeys.of(DisplayNameResolver.class), null, null);
        // The product keeps its decimal digit.
        assertEquals("12.5", calculator.resolveDisplayName("5*2.5"));
        // 7 shows that multiplication is done before addition; strict left-to-right evaluation
        // would give 9.
        assertEquals("7", calculator.resolveDisplayName("1+2*3"));
        // plain search text and a lone number compute nothing
        assertEquals(null, calculator.resolveDisplayName("maps"));
        // A single number is not treated as a calculation.
        assertEquals(null, calculator.resolveDisplayName("42"));
    }

    @Test
    public void olderDatabaseUpgradesWhenOpened() {
        Context app = RuntimeEnvironment.getApplication();
        // a database one step old: its survey table, none of the usage and response tables
        File file = app.getDatabasePath(Database_Impl.NAME);
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE Survey ('question_type' INTEGER NOT NULL)");
        // a home entry that the last step leaves alone
        old.execSQL("CREATE TABLE Feed ( 'id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL,'item_index' INTEGER NOT NULL, PRIMARY KEY('id','type','item_index'))");
        old.execSQL("INSERT INTO Feed VALUES (7, 0, 42, 0, 0)");
        // The schema version is set to the number of migration steps, one below the version the
        // container opens at (checked below as length + 1).
        old.setVersion(DatabaseMigrations.STEP_CASES.length);
        old.close();

        ((Database) GlobalContext.INSTANCE.get().get(TypeKeys.of(Database.class), null, null)).getDatabase();

        // The file is reopened read-only after the container's open, so what is read back is what
        // the migration wrote.
        SQLiteDatabase opened = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        java.util.Set<String> tables = new java.util.HashSet<>();
        try (Cursor cursor = opened.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        assertEquals(DatabaseMigrations.STEP_CASES.length + 1, opened.getVersion());
        // The Feed row written before the upgrade keeps its values.
        try (Cursor cursor = opened.rawQuery("SELECT item_id FROM Feed WHERE id = 7", null)) {
            assertTrue(cursor.moveToFirst() && cursor.getInt(0) == 42);
        }
        opened.close();
        // The upgrade added the three new tables and dropped Survey.
        assertTrue(tables.containsAll(java.util.Arrays.asList("SurveyResponse", "AppUseId", "AppUseSession")));
        assertTrue(!tables.contains("Survey"));
    }

    @Test
    public void analyticsNeedTheUsersConsent() {
        Koin koin = GlobalContext.INSTANCE.get();
        AnalyticsManager analytics = (AnalyticsManager) koin.get(TypeKeys.of(AnalyticsManager.class), null, null);
        // Analytics are off while no consent is stored.
        assertTrue(!analytics.isAnalyticsAllowed());
        ((SharedPreferences) koin.get(TypeKeys.of(SharedPreferences.class), null, null)).edit()
                .putBoolean("dralalio.launcher.key.ANALYTICS", true).commit();
        // The consent is read on every call, so the committed preference takes effect at once.
        assertTrue(analytics.isAnalyticsAllowed());
        // a client the backend opted out stays out whatever the user chose
        ((ClientConfigImpl) koin.get(TypeKeys.of(ClientConfig.class), null, null)).optedOut = true;
        // Setting the opt-out flag on the same client config instance turns analytics off again
        // even with consent stored.
        assertTrue(!analytics.isAnalyticsAllowed());
    }

    @Test
    public void tipCardShowsInTheHomeListAndItsButtonRuns() {
        Koin koin = GlobalContext.INSTANCE.get();
        // the remote config has fetched a minimum version above this one
        ((AppStore) koin.get(TypeKeys.of(AppStore.class), null, null)).values.edit().putLong("min_version_code", 1_000_000L).commit();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // the default-launcher service raises the update tip as it starts
        koin.get(TypeKeys.of(EventHandler.class), null, null);
        shadowOf(Looper.getMainLooper()).idle();

        androidx.recyclerview.widget.RecyclerView list = controller.get().getOnboardingState().recyclerView;
        // the newest tip is on top
        android.widget.TextView card = (android.widget.TextView) list.getChildAt(0);
        // Only the start is compared, because the card's text may continue past the title.
        assertTrue(card.getText().toString().startsWith(RuntimeEnvironment.getApplication().getString(R.string.update_prompt_outdated_title)));
        card.performClick();
        // no app store is installed, so the download page opens in the browser
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://launcher.example/releases", opened.getDataString());
    }

    @Test
    public void clockRowShowsTheTimeAndKeepsTheAgendaForPro() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Without this permission the calendar is not queried at all.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        // Robolectric has no calendar provider: its resolver answers the instances query with two events going on now
        long now = System.currentTimeMillis();
        // A RoboCursor returns these rows for any query and records the URI and selection
        // arguments it was asked with, which are checked below.
        org.robolectric.fakes.RoboCursor events = new org.robolectric.fakes.RoboCursor();
        events.setColumnNames(java.util.Arrays.asList("begin", "end", "allDay", "selfAttendeeStatus", "title"));
        // The first event began a minute ago and ends in an hour; the second begins now and ends
        // in ten minutes.
        events.setResults(new Object[][]{{now - 60_000L, now + 3_600_000L, 0, 0, "Review"}, {now, now + 600_000L, 0, 0, "Call"}});
        shadowOf(app.getContentResolver()).setCursor(events);
        // the user turned the calendar events on and the calendar filter leaves out calendar 3
        ((SharedPreferences) GlobalContext.INSTANCE.get().get(TypeKeys.of(SharedPreferences.class), null, null)).edit()
                .putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true)
                .putString("dralalio.launcher.key.CALENDAR_ID_FILTER", "3").commit();

        app.core.ClockViewHolder clock = clockRow(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // The same short-time pattern the clock formats with, so the expected text matches the
        // shown text exactly.
        String pattern = ((app.core.ClockFormatter) GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.TimeFormatter.class), null, null)).shortTimePattern;
        String shown = clock.timeView.getText().toString();
        // Both the load time and the current time are accepted, since the minute may roll over
        // between the load and this check.
        assertTrue(shown.equals(android.text.format.DateFormat.format(pattern, now).toString())
                || shown.equals(android.text.format.DateFormat.format(pattern, System.currentTimeMillis()).toString()));
        // The regex drops the two trailing numeric path segments that the instances query appends.
        // For example, /instances/when/100/200 becomes /instances/when, which is then compared
        // with the content URI's path.
        assertEquals(android.provider.CalendarContract.Instances.CONTENT_URI.getPath(), events.uri.getPath().replaceAll("(/\\d+){2}$", ""));
        // The calendar filter setting is passed as the first selection argument.
        assertEquals("3", events.selectionArgs[0]);
        // the agenda is a pro feature: without pro the events read are not shown
        assertEquals(View.GONE, clock.rangeView.getVisibility());
        // the clock follows a new time zone
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", "Pacific/Kiritimati"));
        // Idling delivers the time zone broadcast, and the clock updates its text.
        shadowOf(Looper.getMainLooper()).idle();
        java.util.Calendar there = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("Pacific/Kiritimati"));
        // A Calendar in the new zone makes DateFormat format the time in that zone; the check
        // assumes the minute does not change between the update and this line.
        assertEquals(android.text.format.DateFormat.format(pattern, there).toString(), clock.timeView.getText().toString());
    }

    @Test
    public void anAgendaEventThatStartsAfterTheLoadIsPickedUpAtTheNextClockTick() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        // no event is going on at the load; one starts in two minutes
        long now = System.currentTimeMillis();
        org.robolectric.fakes.RoboCursor events = new org.robolectric.fakes.RoboCursor();
        events.setColumnNames(java.util.Arrays.asList("begin", "end", "allDay", "selfAttendeeStatus", "title"));
        // A single event that begins two minutes after the load.
        events.setResults(new Object[][]{{now + 120_000L, now + 3_600_000L, 0, 0, "Review"}});
        shadowOf(app.getContentResolver()).setCursor(events);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        app.core.CalendarEventsController agenda = null;
        // The agenda controller is reached through the clock's agenda item in the home list. With
        // no such item it stays null, and the next line throws.
        for (Object item : home.getOnboardingState().listDiffer.items) {
            if (item instanceof app.core.ClockAgendaItem) agenda = ((app.core.ClockAgendaItem) item).host.events;
        }
        // The future event is loaded, even though it is not current yet.
        assertEquals(1, agenda.eventItemList.size());
        assertEquals(null, agenda.currentEventText);
        // the minute tick after it started shows it, without a new load
        agenda.onTimeTick(now + 180_000L);
        assertEquals("Review", agenda.currentEventText.range.label);
    }

    @Test
    public void weatherComesFromTheServerForTheLocationKeepsItsCacheAndSurvivesTheServerDown() throws Exception {
        android.app.Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        // This server is stopped before any request, so the client is first pointed at a url that
        // no longer serves.
        weatherserver.WeatherServer down = new weatherserver.WeatherServer(0);
        down.stop();
        SharedPreferences prefs = GlobalContext.INSTANCE.get().get(TypeKeys.of(SharedPreferences.class), null, null);
        prefs.edit().putString(app.core.WeatherClient.HOST_KEY, down.url()).putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit();
        // The location is set before the activity starts, so the first refresh asks for these
        // coordinates.
        setLocation(context, 48.85, 2.35);
        app.core.ClockViewHolder clock = clockRow(Robolectric.buildActivity(HomeActivity.class).setup().get());
        app.core.WeatherStore store = GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.WeatherStore.class), null, null);
        // weather is pro: without pro the line stays hidden and does not load
        assertEquals(View.GONE, clock.transitionView.getVisibility());
        // No refresh has run yet, so the store holds no result.
        assertEquals(null, store.getKey());
        // the server down: after its retries the store holds the error and the app goes on
        refreshWeather(store);
        assertTrue(store.getKey() instanceof app.core.ErrorResult);
        // the server up: the forecast answered for the location
        weatherserver.WeatherServer server = new weatherserver.WeatherServer(0);
        prefs.edit().putString(app.core.WeatherClient.HOST_KEY, server.url()).commit();
        // Each refresh the test needs to run is preceded by this bump. Without it, as after the
        // second location below, refreshIfDue declines and returns false.
        store.refreshCount++;
        refreshWeather(store);
        Object paris = store.getKey();
        // The expected label comes from the same temperature function the server answers with for
        // these coordinates, formatted the way the app formats it.
        assertEquals(app.core.WeatherUtils.formatTemperature(weatherserver.WeatherServer.temperature(48.85, 2.35)),
                ((app.core.WeatherData) paris).findTransition(System.currentTimeMillis()).label);
        // another location within the cache window: the cache is kept, the server not asked
        setLocation(context, -33.87, 151.21);
        // Moving to another location within the cache window starts no refresh. The same result
        // object stays, and the server has still had only one request.
        assertTrue(!refreshWeather(store) && paris == store.getKey() && server.requests == 1);
        // a refresh asked for by hand: the answer for the new location
        store.refreshCount++;
        refreshWeather(store);
        assertEquals(app.core.WeatherUtils.formatTemperature(weatherserver.WeatherServer.temperature(-33.87, 151.21)),
                ((app.core.WeatherData) store.getKey()).findTransition(System.currentTimeMillis()).label);
        // still no line without pro
        store.agendaHost.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, clock.transitionView.getVisibility());
        // The server is stopped only at the end; an assertion failure before this line leaves it
        // running.
        server.stop();
    }

    static void setLocation(Context context, double lat, double lon) {
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The same fix is set for both the network and passive providers, so the client gets it
        // from whichever of them it reads.
        for (String provider : new String[]{android.location.LocationManager.NETWORK_PROVIDER, android.location.LocationManager.PASSIVE_PROVIDER}) {
            android.location.Location location = new android.location.Location(provider);
            location.setLatitude(lat);
            location.setLongitude(lon);
            // The wall-clock and elapsed-realtime stamps are set to now, so the fix carries the
            // current time instead of zero.
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).setLastKnownLocation(provider, location);
        }
    }

    /** Runs the store's refresh on the main thread, moving its clock on through the retry waits. */
    static boolean refreshWeather(app.core.WeatherStore store) throws InterruptedException {
        boolean[] done = {false};
        // If the store does not start a refresh, this returns false at once. Otherwise the
        // callback marks the refresh as done.
        if (!store.refreshIfDue(kotlinx.coroutines.CoroutineScopeKt.MainScope(), () -> {
            done[0] = true;
            return kotlin.Unit.INSTANCE;
        })) return false;
        // Runs up to 400 rounds of 20 seconds of looper time each, at most 8000 simulated seconds.
        // The short real sleep lets background threads progress between rounds. It returns true
        // once a refresh started, whether or not it finished within the rounds.
        for (int i = 0; i < 400 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
            Thread.sleep(10);
        }
        return true;
    }

    private static app.core.ClockViewHolder clockRow(HomeActivity home) {
        // The idle lets pending list updates bind their rows first.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list = home.getOnboardingState().recyclerView;
        // Only laid-out children are searched, so a clock row that is not laid out ends in the
        // AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof app.core.ClockViewHolder) {
                return (app.core.ClockViewHolder) list.getChildViewHolder(list.getChildAt(i));
            }
        }
        throw new AssertionError("no clock row");
    }

    @Test
    public void onboardingBundleTipOpensItsBundledTips() {
        // the user allows analytics, so the tip's tap is logged
        ((SharedPreferences) GlobalContext.INSTANCE.get().get(TypeKeys.of(SharedPreferences.class), null, null)).edit()
                .putBoolean("dralalio.launcher.key.ANALYTICS", true).commit();
        // The consent is committed before setup, so the tap below is logged.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list = controller.get().getOnboardingState().recyclerView;
        java.util.List<?> items = controller.get().getOnboardingState().listDiffer.items;
        // Because tipKinds keeps a null for every row that is not a tip, this index is the row's
        // adapter position.
        int bundle = tipKinds(items).indexOf(NoticeKind.ONBOARDING_BUNDLE);
        assertTrue(bundle >= 0);

        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // throw here.
        list.findViewHolderForAdapterPosition(bundle).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<NoticeKind> shown = tipKinds(controller.get().getOnboardingState().listDiffer.items);
        // Opening the bundle removes its own tip and shows the tips it holds.
        assertTrue(!shown.contains(NoticeKind.ONBOARDING_BUNDLE));
        assertTrue(shown.containsAll(java.util.Arrays.asList(NoticeKind.HIDE_APPS_ONBOARDING, NoticeKind.LEFT_ALPHABET_ONBOARDING)));
        // The event is recorded by the analytics instance only because consent was given above.
        assertTrue(com.google.firebase.analytics.FirebaseAnalytics.getInstance(controller.get()).eventNames.contains("onboarding_open_bundle"));
    }

    @Test
    public void homeButtonShowsItsTapOpensSearchAndItsLongPressGoesToTheScreenShown() {
        Koin koin = GlobalContext.INSTANCE.get();
        // the home button is on in the settings
        ((SharedPreferences) koin.get(TypeKeys.of(SharedPreferences.class), null, null)).edit()
                .putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The button is visible because its setting was committed before setup.
        assertEquals(View.VISIBLE, home.fab.getVisibility());
        // no target is chosen yet, so the button offers to add one
        androidx.lifecycle.MutableLiveData<?> shown = ((app.core.BadgeHolder) koin.get(TypeKeys.of(app.core.BadgeHolder.class), null, null)).stateData;
        // While no target is chosen, the button's state carries the add icon.
        assertEquals(R.drawable.ic_ip_act_add, ((app.core.HeaderItem) shown.getValue()).iconRes);

        home.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap switched the current screen to the search toolbar's presenter.
        assertTrue(home.getOnboardingState().currentScreen instanceof app.core.SearchToolbarPresenter);
        // The search screen's header item is the same value the button state holds.
        assertEquals(home.getOnboardingState().currentScreen.getHeaderItem(), shown.getValue());
        // on the search screen a long press asks for the search field's keyboard
        assertTrue(home.fab.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        // The long press is recorded as a keyboard request in the launcher's result slots.
        assertEquals(app.core.ToolbarAction.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT,
                ((app.core.ActivityLauncher) koin.get(TypeKeys.of(app.core.InsetsMarker.class), null, null)).resultSlots.requests.getValue());
    }

    /**
     * A null for every row that is not a tip keeps list positions and indices equal.
     */
    private static java.util.List<NoticeKind> tipKinds(java.util.List<?> items) {
        java.util.List<NoticeKind> kinds = new java.util.ArrayList<>();
        for (Object item : items) {
            kinds.add(item instanceof SlotViewItem ? ((SlotViewItem) item).kind : null);
        }
        return kinds;
    }

    @Test
    public void postedNotificationsReachThePopupStoreAndOpeningOneSendsItsIntent() {
        // The activity is set up first, so the container's objects that the listener reports to
        // exist before it connects.
        Robolectric.buildActivity(HomeActivity.class).setup();
        Context app = RuntimeEnvironment.getApplication();
        app.core.SettingsRepository shown = (app.core.SettingsRepository) GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.SettingsRepository.class), null, null);
        // The listener service is created by Robolectric, and its shadow plays the system's part
        // of holding the active notifications.
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        ShadowNotificationListenerService system = Shadow.extract(listener);
        Intent open = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("content://chat/1"));
        // These two are posted before the listener connects, so they reach it only through what it
        // reads on connect.
        String chat = system.addActiveNotification("com.example.chat", 1, notification(app, open));
        system.addActiveNotification("com.example.mail", 1, notification(app, null));
        listener.onListenerConnected();
        // a third one, from the first app, while connected
        String later = system.addActiveNotification("com.example.chat", 2, notification(app, null));
        // The third one is delivered by calling onNotificationPosted directly, with the active
        // notification looked up by its key.
        listener.onNotificationPosted(listener.getActiveNotifications(new String[]{later})[0], listener.getCurrentRanking());

        app.core.SuspendOwnerState row = listener.findRow(chat);
        // The chat app's group holds its two notifications.
        assertEquals(2, shown.findGroup(row.packageKey).getNotifications().size());
        // The mail app's group is looked up by package and by the same user as the chat row.
        assertEquals(1, shown.findGroup(new app.core.ProfileQuery("com.example.mail", row.packageKey.user)).getNotifications().size());
        // opening sends the content intent, and the auto-cancel notification is cancelled
        assertTrue(row.openContent(shown, new View(app)));
        // The started activity carries the data of the intent wrapped in the content intent.
        assertEquals(open.getData(), shadowOf((android.app.Application) app).getNextStartedActivity().getData());
        // Three were active; the auto-cancel one that was opened is gone, so two remain.
        assertEquals(2, listener.getActiveNotifications().length);
        // the system then removes it from the rows
        listener.onNotificationRemoved(row.statusBarNotification, listener.getCurrentRanking(), NotificationListener.REASON_APP_CANCEL);
        assertEquals(1, shown.findGroup(row.packageKey).getNotifications().size());
    }

    @Test
    public void aDismissedSummaryRowIsCancelledWhenItComesBack() {
        ((SharedPreferences) GlobalContext.INSTANCE.get().get(TypeKeys.of(SharedPreferences.class), null, null)).edit()
                .putBoolean(app.core.SettingsRepository.KEY_SUMMARY, true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        Context app = RuntimeEnvironment.getApplication();
        app.core.SettingsRepository shown = (app.core.SettingsRepository) GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.SettingsRepository.class), null, null);
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        ShadowNotificationListenerService system = Shadow.extract(listener);
        // Posted to the shadow only; the listener is not told, so nothing is shown yet.
        String key = system.addActiveNotification("com.example.chat", 1, notification(app, null));
        android.service.notification.StatusBarNotification held = listener.getActiveNotifications(new String[]{key})[0];
        // a row of the summary page, read back from the held notifications; the user dismisses it
        app.core.SuspendOwnerState row = new app.core.SuspendOwnerState(app, held, new app.core.NotificationMeta(held, new NotificationListener.Ranking()), 8);
        // tryDismiss returns true once the row is dismissed.
        assertTrue(row.tryDismiss(shown));
        // its short snooze ends and the system posts it again: it is cancelled, not shown
        listener.onNotificationPosted(held, listener.getCurrentRanking());
        assertEquals(0, listener.getActiveNotifications().length);
        assertEquals(null, shown.findGroup(row.packageKey));
    }

    private static android.app.Notification notification(Context app, Intent open) {
        // setAutoCancel lets opening a notification cancel it.
        android.app.Notification.Builder builder = new android.app.Notification.Builder(app, "chat")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("hello").setAutoCancel(true);
        if (open != null) {
            // FLAG_IMMUTABLE is given because the platform requires PendingIntents to declare
            // mutability from API 31 on.
            builder.setContentIntent(android.app.PendingIntent.getActivity(app, 0, open, android.app.PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }

    @Test
    public void aWidgetAddedFromItsProviderShowsInTheHomeList() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The provider info is built by hand and registered with the shadow manager. Its uid is
        // this process's uid.
        android.appwidget.AppWidgetProviderInfo info = new android.appwidget.AppWidgetProviderInfo();
        info.provider = new android.content.ComponentName("com.example.weather", "com.example.weather.Widget");
        info.providerInfo = new ActivityInfo();
        info.providerInfo.nonLocalizedLabel = "Weather";
        info.providerInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.providerInfo.applicationInfo.uid = android.os.Process.myUid();
        android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(app);
        shadowOf(manager).addInstalledProvider(info);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();

        app.core.WidgetHostManager widgets = (app.core.WidgetHostManager) GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.FavoritesState.class), null, null);
        // addWidget is a suspend function. With the Unconfined dispatcher it runs on this thread
        // up to its first suspension, and the Deferred completes only once the bind result
        // arrives.
        kotlinx.coroutines.Deferred<Object> adding = kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getUnconfined(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> widgets.addWidget(new app.core.WidgetCreationRequest(info), false, new android.os.Bundle(), true, null, c));
        shadowOf(Looper.getMainLooper()).idle();
        // the system's bind screen asks the user, binds the widget id and answers OK
        Intent bind = shadowOf(app).getNextStartedActivity();
        // The id is bound to the provider, as the system's bind screen would do; a missing extra
        // gives -1.
        shadowOf(manager).bindAppWidgetId(bind.getIntExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, -1), info.provider);
        // Delivering RESULT_OK to the activity resumes the suspended addWidget.
        shadowOf(controller.get()).receiveResult(bind, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        // getCompleted throws if adding has not finished, so this also checks that the result
        // resumed it.
        app.core.ClickEvent added = (app.core.ClickEvent) adding.getCompleted();
        ViewGroup tile = (ViewGroup) controller.get().getOnboardingState().recyclerView.getChildAt(0);
        // The first home row's first child is the host view of the new widget id.
        assertEquals(added.widgetId, ((android.appwidget.AppWidgetHostView) tile.getChildAt(0)).getAppWidgetId());
        assertEquals(info.provider, manager.getAppWidgetInfo(added.widgetId).provider);
    }

    @Test
    public void homeIntentOpensHomeActivity() throws Exception {
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        // the Application has started the container, which hands out the application context
        assertEquals(app, GlobalContext.INSTANCE.get().get(TypeKeys.of(Context.class), null, null));
        // setPackage limits resolution to this app's own HOME activity.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager()
                .resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        // The activity class is loaded by the resolved name, so the test follows the manifest
        // rather than naming HomeActivity itself.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, home).setup();
        Activity shown = controller.get();

        assertEquals(HomeActivity.class, shown.getClass());
        // isShown is true only when the decor view and all its parents are visible and attached.
        assertTrue(shown.getWindow().getDecorView().isShown());
        // the screen stack's list is shown on the home screen, and scrolls through its host
        HomeActivity homeShown = (HomeActivity) shown;
        assertTrue(homeShown.getOnboardingState().recyclerView.getParent() == homeShown.rootView);
        assertTrue(homeShown.scrollHost.recyclerView == homeShown.getOnboardingState().recyclerView);
        // the container's screen stack tracks the resumed home screen until it pauses
        assertTrue(((HomeActivity) shown).getOnboardingState().pendingActions.contains(shown));
        controller.pause();
        assertTrue(!((HomeActivity) shown).getOnboardingState().pendingActions.contains(shown));
        controller.resume();
        System.out.println("showing: " + shown.getClass().getName());

        String screenshot = System.getProperty("screenshot");
        // Without the system property no file is written.
        if (screenshot != null) {
            View root = shown.getWindow().getDecorView();
            // The decor view is drawn into a bitmap of its own laid-out size. PNG is lossless, so
            // the quality value of 100 has no effect.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(screenshot).getAbsoluteFile();
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file);
        }
    }

    @Test
    public void aPurchaseGivenToTheStoreIsAcknowledgedAndTheLicenceServersRefusalKeepsProOff() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        licence.server.LicenceServerStandIn server = new licence.server.LicenceServerStandIn(0);
        try {
            // the setting points the verification client at the licence server on this machine
            android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString(app.core.PurchaseVerifier.SERVER_KEY, server.url()).commit();
            app.core.BillingRepository billing = (app.core.BillingRepository) GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.BillingRepository.class), null, null);
            ((com.android.vending.billing.BillingStandIn) billing.getBillingClient()).givePurchase(new com.android.billingclient.api.Purchase(
                    "{\"orderId\":\"order-1\",\"packageName\":\"dralalio.launcher\",\"productId\":\"x.iap.pro.lifetime\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"acknowledged\":false}", "signature"));
            // Waits at most 60 seconds of real time, one second of looper time per round, until
            // the verifier reports a failure.
            long end = System.currentTimeMillis() + 60_000;
            while (!(billing.getVerifier().state instanceof app.core.VerificationResult.Failure) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                Thread.sleep(20);
            }
            // acknowledged at the store, then sent for verification: the server refuses twice and the retries stop there
            assertTrue(billing.purchases.get(0).isAcknowledged());
            // The failure is marked fatal, which is what stops further retries.
            assertTrue(((app.core.VerificationResult.Failure) billing.getVerifier().state).getError().isFatal);
            // The server received exactly two requests.
            assertEquals(2, server.requests.get());
            // With verification failed, the pro state stays disabled.
            assertEquals(false, ((app.core.LayoutRepository) GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.BadgeStore.class), null, null)).getState().enabled);
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void installedAppsReachTheItemRepository() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        android.content.pm.LauncherApps launcherApps = app.getSystemService(android.content.pm.LauncherApps.class);
        for (String label : new String[]{"Maps", "Clock", "Notes"}) {
            // The activities are registered in the order Maps, Clock, Notes for this user.
            shadowOf(launcherApps).addActivity(android.os.Process.myUserHandle(), launcherActivity("org.example." + label.toLowerCase(), label));
        }
        Robolectric.buildActivity(HomeActivity.class).setup();
        app.core.ItemRepository items = (app.core.ItemRepository) GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.ItemRepository.class), null, null);
        // The repository lists them sorted by label, not in registration order.
        assertEquals(java.util.Arrays.asList("Clock", "Maps", "Notes"), labelsOf(items));
        // a work profile's broadcast reloads the whole list, which picks up an app no callback told of
        shadowOf(launcherApps).addActivity(android.os.Process.myUserHandle(), launcherActivity("org.example.books", "Books"));
        // Books was added without a package callback, so only the reload started by this broadcast
        // can list it.
        app.sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_ADDED));
        assertEquals(java.util.Arrays.asList("Books", "Clock", "Maps", "Notes"), labelsOf(items));
        // the system tells the launcher that a package went away
        shadowOf(launcherApps).notifyPackageRemoved("org.example.maps");
        assertEquals(java.util.Arrays.asList("Books", "Clock", "Notes"), labelsOf(items));
    }

    @Test
    public void searchListsTheMatchingAppsBestMatchFirst() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        android.content.pm.LauncherApps launcherApps = app.getSystemService(android.content.pm.LauncherApps.class);
        for (String label : new String[]{"Local Radio", "Pocket Calc", "Maps"}) {
            // Package names drop spaces and are lower-cased; for example, Pocket Calc becomes
            // org.example.pocketcalc.
            shadowOf(launcherApps).addActivity(android.os.Process.myUserHandle(), launcherActivity("org.example." + label.replace(" ", "").toLowerCase(), label));
        }
        ((SharedPreferences) GlobalContext.INSTANCE.get().get(TypeKeys.of(SharedPreferences.class), null, null)).edit()
                .putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Called only to wait until the app list has loaded before the search runs.
        labelsOf((app.core.ItemRepository) GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.ItemRepository.class), null, null));
        home.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the search bar's text field is behind hidden ids: the query goes in through the entry its text watcher calls
        ((app.core.SearchToolbarPresenter) home.getOnboardingState().currentScreen).onQueryChanged("cal");
        androidx.recyclerview.widget.RecyclerView list = home.getOnboardingState().recyclerView;
        java.util.List<String> shown = new java.util.ArrayList<>();
        // Polls for up to 50 rounds, about a second of real time, until rows with a title appear;
        // rows without a title view are skipped.
        for (int i = 0; i < 50 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                android.widget.TextView title = list.getChildAt(c).findViewById(R.id.title_text_view);
                if (title != null) shown.add(title.getText().toString());
            }
        }
        // a word starting with the query ranks above the query inside a word
        assertEquals(java.util.Arrays.asList("Pocket Calc", "Local Radio"), shown);
        // a tap on the best match starts that app's launcher activity, and the home screen comes back
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<String> started = new java.util.ArrayList<>();
        // Drains every started activity and keeps only those with the launcher category.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.hasCategory(Intent.CATEGORY_LAUNCHER)) started.add(i.getComponent().flattenToShortString());
        }
        // The class name starts with the package, so the short form shows it as .Main.
        assertEquals(java.util.Collections.singletonList("org.example.pocketcalc/.Main"), started);
        // After the launch the current screen is the home fragment again.
        assertTrue(home.getOnboardingState().currentScreen instanceof app.core.HomeFragment);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static android.content.pm.LauncherActivityInfo launcherActivity(String packageName, String label) throws Exception {
        // Uses the current user and icon 0.
        return launcherActivity(packageName, label, android.os.Process.myUserHandle(), 0);
    }

    /** The same, for the given user's profile and with the given icon. */
    static android.content.pm.LauncherActivityInfo launcherActivity(String packageName, String label, android.os.UserHandle user, int icon) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo installed = new android.content.pm.PackageInfo();
        installed.packageName = packageName;
        installed.applicationInfo = new android.content.pm.ApplicationInfo();
        installed.applicationInfo.packageName = packageName;
        // The package is installed first, so the package manager knows the package the activity
        // belongs to.
        shadowOf(app.getPackageManager()).installPackage(installed);
        ActivityInfo info = new ActivityInfo();
        info.packageName = packageName;
        info.name = packageName + ".Main";
        info.nonLocalizedLabel = label;
        info.icon = icon;
        info.applicationInfo = installed.applicationInfo;
        // the platform's own record of a launcher activity, as LauncherApps hands it out
        Class states = Class.forName("android.content.pm.IncrementalStatesInfo");
        Class internal = Class.forName("android.content.pm.LauncherActivityInfoInternal");
        // The incremental state is built from the constructor values false, 1 and 0.
        Object loading = ReflectionHelpers.callConstructor(states, new ClassParameter(boolean.class, false),
                new ClassParameter(float.class, 1f), new ClassParameter(long.class, 0L));
        Object record = ReflectionHelpers.callConstructor(internal, new ClassParameter(ActivityInfo.class, info),
                new ClassParameter(states, loading), new ClassParameter(android.os.UserHandle.class, user));
        // The public record is wrapped around the internal one, with the application context.
        return ReflectionHelpers.callConstructor(android.content.pm.LauncherActivityInfo.class,
                new ClassParameter(Context.class, app), new ClassParameter(internal, record));
    }

    /** The notice kind of each row of the home list (null for rows that are no tip). */
    static java.util.List<app.core.NoticeKind> tipKinds(HomeActivity home) {
        // Same mapping as the list overload, read from the activity's own item list.
        java.util.List<app.core.NoticeKind> kinds = new java.util.ArrayList<>();
        for (Object item : home.getOnboardingState().listDiffer.items) {
            kinds.add(item instanceof app.core.SlotViewItem ? ((app.core.SlotViewItem) item).kind : null);
        }
        return kinds;
    }

    /** The home list's row of the tip of that kind. */
    static View tip(HomeActivity home, app.core.NoticeKind kind) {
        // Fails the assertion when no tip of that kind is in the list.
        int position = tipKinds(home).indexOf(kind);
        assertTrue(position >= 0);
        // findViewHolderForAdapterPosition gives null when the row is not laid out, which would
        // throw here.
        return home.getOnboardingState().recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The labels of the repository's sorted items once the main looper and the package updates settle. */
    static java.util.List<String> labelsOf(app.core.ItemRepository items) throws Exception {
        app.core.AppListSync sync = (app.core.AppListSync) GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.AppListSync.class), null, null);
        // Five rounds, each idling the main looper, sleeping 50 ms and blocking until a no-op task
        // submitted to the sync's worker has run. This lets package updates queued ahead of it be
        // processed.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            sync.worker.submit(() -> null).get();
        }
        java.util.List<String> labels = new java.util.ArrayList<>();
        for (Object item : items.getSortedVisibleItems()) {
            // Each item's string key is used as its label.
            labels.add(((app.core.AbstractIconItem) item).stringKey);
        }
        return labels;
    }

    static TextView textView(Dialog dialog, String text) {
        // Breadth first from the decor view; returns the shallowest TextView whose whole text
        // equals the given text, or null.
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(dialog.getWindow().getDecorView());
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                return (TextView) view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    queue.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return null;
    }

    static View find(View view, String text) {
        // Depth first from the given view, checking the view before its children. The text must
        // match exactly, and null means no match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
