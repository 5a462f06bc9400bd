/*
 * Drives settings flows of the launcher end to end under Robolectric with native graphics: opening
 * settings and toggling a privacy preference, recolouring the theme from wallpaper colours and a
 * picked preset, exporting and re-importing a backup, choosing fonts, and loading and applying
 * wallpapers from a local server. Collaborators come from the global Koin container through
 * TypeKeys lookups. Asynchronous work is awaited by loops that sleep briefly and drain the main
 * looper; each loop has an iteration cap, so a stalled step fails an assertion instead of hanging.
 * Two private helpers drive the backup import through its dialog and file picker, and find
 * clickable rows by their visible text.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.DialogPopup;
import app.core.TypeKeys;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.ThemeManager;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import dralalio.launcher.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Settings, themes and wallpapers, fonts and clock styles, backup and restore, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SettingsThemesTest {

    @Test
    public void settingsOpenFromHomeAndTheirSectionsWriteTheirSettings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the launcher's settings action
        SettingsActivity.Companion.start(home, null);
        // start is given the home activity and does not launch SettingsActivity itself, so its
        // intent is taken from the shadow's queue of started activities.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        try {
            Robolectric.buildActivity(SettingsActivity.class, started).setup();
            // Reaching this line means setup finished without the expected NotFoundException,
            // which the test treats as a failure.
            throw new AssertionError("the content view is a hidden id");
        } catch (android.content.res.Resources.NotFoundException e) {
            // runs to its hidden content lookup
        }
        // the privacy section's sheet, shown through the container's dialog queue
        Koin koin = GlobalContext.INSTANCE.get();
        app.core.SettingsHost host = (app.core.SettingsHost) koin.get(TypeKeys.of(app.core.SettingsHost.class), null, null);
        // The host's dispatcher field is cast to AppRepository, which showSheet takes as the place
        // the sheet is queued.
        DialogPopup.showSheet((app.core.AppRepository) host.dispatcher, new app.core.PreferenceScreenInitializer(host, 4));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // find returns the nearest clickable ancestor of the matching label, so the click lands on
        // the preference row and not on its text view.
        find(sheet.getWindow().getDecorView(), home.getString(R.string.share_error_and_usage_reports)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((app.core.AnalyticsManager) koin.get(TypeKeys.of(app.core.AnalyticsManager.class), null, null)).getAreAnalyticsEnabledByUser());
    }

    @Test
    public void aNewWallpapersPaletteAndAChosenColourRecolourTheTheme() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        Koin koin = GlobalContext.INSTANCE.get();
        ThemeManager theme = (ThemeManager) koin.get(TypeKeys.of(ThemeManager.class), null, null);
        // Saved so the polling loop below can tell when the palette has been recomputed.
        int before = theme.getPalette().primary;
        // a green wallpaper is set and the system reports its colours to the launcher's listener
        android.graphics.Bitmap green = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        green.eraseColor(0xFF20A040);
        android.app.WallpaperManager.getInstance(home).setBitmap(green);
        // sGlobals is a private static field of WallpaperManager. Calling its
        // onWallpaperColorsChanged by reflection delivers colours computed from the green bitmap,
        // for the system wallpaper and the current user, to the registered colour listeners.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(org.robolectric.util.ReflectionHelpers.getStaticField(android.app.WallpaperManager.class, "sGlobals"), "onWallpaperColorsChanged",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.app.WallpaperColors.class, android.app.WallpaperColors.fromBitmap(green)),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, android.app.WallpaperManager.FLAG_SYSTEM),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, android.os.UserHandle.myUserId()));
        // Polls at most 50 times at 20 ms, about one second, because the palette changes
        // asynchronously. The loop ends early once primary differs from the saved value.
        for (int i = 0; i < 50 && theme.getPalette().primary == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The wallpaper palette must carry the exact erase colour, while the active palette only
        // has to differ from its earlier value.
        assertEquals(0xFF20A040, theme.getWallpaperPalette().primary);
        assertTrue(theme.getPalette().primary != before);
        // the colour picker sheet: the red preset becomes the theme colour and the home screen comes back in red
        DialogPopup.showSheet((app.core.AppRepository) koin.get(TypeKeys.of(app.core.AppRepository.class), null, null),
                new app.core.UiActionDispatcher(18, new app.core.ThemeColorSheetArgs(theme, theme.getPreferences())));
        shadowOf(Looper.getMainLooper()).idle();
        java.util.ArrayList<View> swatches = new java.util.ArrayList<>();
        // Swatches are matched by content description, so the preset's "Red" must be its content
        // description and need not be visible text.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(swatches, "Red", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Only the first match is clicked; an empty list would throw IndexOutOfBoundsException
        // here.
        swatches.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, theme.getPalette().style);
        // A new activity behind the controller shows the change recreated the home screen. The
        // theme of its base context must then resolve colorPrimary to the red accent colour.
        assertTrue(controller.get() != home);
        android.util.TypedValue colour = new android.util.TypedValue();
        controller.get().getBaseContext().getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, colour, true);
        assertEquals(home.getColor(R.color.accent1_0500_red), colour.data);
    }

    @Test
    public void anExportedBackupRestoresTheSettingsAndACorruptFileStopsAtItsHiddenMessage() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Koin koin = GlobalContext.INSTANCE.get();
        SharedPreferences prefs = koin.get(TypeKeys.of(SharedPreferences.class), null, null);
        // The flag is true at export and false before import, so finding it true in the stored
        // file later shows the value came back from the backup.
        prefs.edit().putBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", true).commit();
        app.core.BackupRestoreManager backups = koin.get(TypeKeys.of(app.core.BackupRestoreManager.class), null, null);
        // On the Unconfined dispatcher the export starts on this thread and runs until it first
        // suspends; the Job is kept so the test can wait for it to end.
        kotlinx.coroutines.Job export = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getUnconfined(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> backups.exportBackup(c));
        java.io.File downloads = app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        // Polls at most 100 times at 20 ms for a file in the app's external downloads folder.
        // list() returns null when the folder does not exist, and that case counts as not yet
        // written.
        for (int i = 0; i < 100 && (downloads.list() == null || downloads.list().length == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // written, the share dialog waits for the user
        byte[] backup = java.nio.file.Files.readAllBytes(downloads.listFiles()[0].toPath());
        // The backup must start with the three ASCII characters "nlb"; the same bytes are reused
        // below as import content.
        assertEquals("nlb", new String(backup, 0, 3));
        // its "Open downloads" opens the system's downloads
        View openDownloads = null;
        // The dialog appears after the file, so the latest dialog is searched again on every pass,
        // up to 150 passes.
        for (int i = 0; i < 150 && openDownloads == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowDialog.getLatestDialog() != null) openDownloads = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.button_open_downloads));
        }
        openDownloads.performClick();
        // The export job gets up to 50 passes to end before the started intent is read.
        for (int i = 0; i < 50 && export.isActive(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The intent is read from the application's shadow and not the activity's.
        assertEquals("android.intent.action.VIEW_DOWNLOADS", shadowOf(app).getNextStartedActivity().getAction());

        prefs.edit().putBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false).commit();
        // the file picker hands the backup back: the stored settings are restored and the success dialog waits to end the process
        kotlinx.coroutines.Deferred<Object> restoring = importPicked(home, backups, "LauncherBackup.nlb", backup);
        // The preferences XML is read from disk, so the check sees what the restore wrote and not
        // a cached value.
        String stored = new String(java.nio.file.Files.readAllBytes(new java.io.File(app.getDataDir(), "shared_prefs/dralalio.launcher_preferences.xml").toPath()));
        assertTrue(restoring.isActive() && stored.contains("HIDE_DESKTOP_LABELS\" value=\"true"));
        // Cancelling the pending restore keeps it from running on after the assertion.
        restoring.cancel(null);
        // a file that is no backup: its error message is a hidden id, where the import stops
        Throwable refused = importPicked(home, backups, "old.nlb", "not a backup".getBytes()).getCompletionExceptionOrNull();
        assertTrue(refused instanceof android.content.res.Resources.NotFoundException);
        // a backup cut short fails to read, and stops there too instead of throwing its read error
        Throwable damaged = importPicked(home, backups, "cut.nlb", java.util.Arrays.copyOf(backup, backup.length / 2)).getCompletionExceptionOrNull();
        assertTrue(damaged instanceof android.content.res.Resources.NotFoundException);
    }

    @Test
    public void aBundledFontIsChosenAndACustomFontIsRefusedWithoutPro() throws Exception {
        Koin koin = GlobalContext.INSTANCE.get();
        ((SharedPreferences) koin.get(TypeKeys.of(SharedPreferences.class), null, null)).edit().putInt("dralalio.launcher.key.FONT_TYPE", 0).commit();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        app.core.FontManager fonts = koin.get(TypeKeys.of(app.core.FontManager.class), null, null);
        assertEquals(android.graphics.Typeface.DEFAULT, fonts.fontSet.body.typeface);
        // the font chooser's answer: the bundled default font
        new app.core.FontSelectionListener(fonts, null, new app.core.FontKey(0), 1)
                .invoke(null, app.core.ActionSetupResult.POSITIVE, java.util.Collections.singletonList(new app.core.FontKey(2)));
        shadowOf(Looper.getMainLooper()).idle();
        // Key 2 must yield Work Sans as the body typeface. A new controller activity shows the
        // font change recreated the home screen.
        assertEquals(androidx.core.content.res.ResourcesCompat.getFont(home, R.font.work_sans), fonts.fontSet.body.typeface);
        assertTrue(controller.get() != home);
        // a clock style is a pro feature too: the fonts reload and the clock keeps the regular font
        ((SharedPreferences) koin.get(TypeKeys.of(SharedPreferences.class), null, null)).edit().putInt("dralalio.launcher.key.CLOCK_STYLE", 3).commit();
        assertEquals(androidx.core.content.res.ResourcesCompat.getFont(home, R.font.work_sans), fonts.fontSet.clock.typeface);
        // a custom font file is a pro feature
        java.io.File file = new java.io.File(fonts.fontsDir, "custom.ttf");
        // mkdirs creates the fonts folder if it is absent. Files.copy throws
        // FileAlreadyExistsException if custom.ttf is already there.
        file.getParentFile().mkdirs();
        java.nio.file.Files.copy(new java.io.File("src/main/res/font/monoton_regular.ttf").toPath(), file.toPath());
        try {
            new app.core.FontSelectionListener(fonts, null, new app.core.FontKey(2), 1)
                    .invoke(null, app.core.ActionSetupResult.POSITIVE, java.util.Collections.singletonList(new app.core.FileFontKey(file)));
            throw new AssertionError("custom font taken without pro");
        } catch (IllegalArgumentException e) {
            // The refused pick must leave the font type at 2, the bundled choice made above.
            assertEquals(2, fonts.getFontType());
        }
    }

    @Test
    public void theWallpaperScreenListsTheServersCollectionsAndAppliesOne() throws Exception {
        // The local server serves the images folder. Its url is written to the host preference so
        // the wallpaper client talks to it, and the server is stopped in finally.
        wallpaperserver.WallpaperServer server = new wallpaperserver.WallpaperServer(new java.io.File("stubs/wallpaperserver/images"), 0);
        try {
            ((SharedPreferences) GlobalContext.INSTANCE.get().get(TypeKeys.of(SharedPreferences.class), null, null)).edit()
                    .putString(dralalio.launcher.theming.wallpapers.WallpaperCollectionClient.HOST_KEY, server.url()).commit();
            Robolectric.buildActivity(HomeActivity.class).setup();
            ActivityController<dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity> screen = Robolectric.buildActivity(dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity.class);
            try {
                screen.setup();
                throw new AssertionError("the content view is a hidden id");
            } catch (android.content.res.Resources.NotFoundException e) {
                // runs to its hidden content lookup
            }
            // setup threw partway, but the controller still holds the created activity, which the
            // calls below use as their context.
            dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity activity = screen.get();
            // the manifest request the screen loads its list with, and the list it fills
            dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest manifest = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> new dralalio.launcher.theming.wallpapers.ManifestRequest(activity, null).invoke(scope, c));
            app.core.WallpaperCollectionAdapter adapter = new app.core.WallpaperCollectionAdapter(activity, null);
            // Only the middle list is filled, with the manifest's collections. Sections come out
            // as key plus item count, expected to be Forest with two entries and Ocean with one.
            adapter.setData(java.util.Collections.emptyList(), manifest.getCollections(), java.util.Collections.emptyList());
            java.util.List<String> categories = new java.util.ArrayList<>();
            for (Object section : (java.util.List<?>) adapter.sections) categories.add(((app.core.WallpaperSection) section).key + " " + ((app.core.WallpaperSection) section).items.size());
            assertEquals(java.util.Arrays.asList("Forest 2", "Ocean 1"), categories);
            // applying the ocean wallpaper sets it
            dralalio.launcher.theming.wallpapers.WallpaperInfo ocean = (dralalio.launcher.theming.wallpapers.WallpaperInfo) manifest.getCollections().get(2);
            android.graphics.drawable.BitmapDrawable image;
            // The image is fetched from the server directly and decoded; the same drawable goes to
            // the job both as its image and inside its entry.
            try (java.io.InputStream in = new java.net.URL(ocean.url).openStream()) {
                image = new android.graphics.drawable.BitmapDrawable(activity.getResources(), android.graphics.BitmapFactory.decodeStream(in));
            }
            // what the screen's apply button runs for the wallpaper picked
            kotlinx.coroutines.Job applying = app.core.CoroutineLauncher.launch(app.core.ComparisonUtils.getScope(activity), null,
                    new app.core.WallpaperJob(activity, image, new app.core.WallpaperEntry(image, ocean.key), null), 3);
            // Waits at most 100 passes of 20 ms for the apply job to end.
            for (int i = 0; i < 100 && applying.isActive(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The applied bitmap is read back from the shadow WallpaperManager for the system
            // wallpaper, and its top-left pixel is compared with a fixed colour. The screen must
            // then have started a home-category intent.
            android.graphics.Bitmap set = shadowOf(android.app.WallpaperManager.getInstance(activity)).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM);
            assertEquals(0xFF143C8C, set.getPixel(0, 0));
            assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUnknownTextModeIsReportedAndAnUnreachableWallpaperServerFailsTheManifest() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        ThemeManager theme = (ThemeManager) GlobalContext.INSTANCE.get().get(TypeKeys.of(ThemeManager.class), null, null);
        // the text colour mode's switch names the mode it met, not the background mode
        theme.getPreferences().edit().putInt("dralalio.launcher.key.DARK_BACKGROUND_MODE", 2).commit();
        try {
            theme.applyDarkTextMode(7);
            throw new AssertionError("mode 7 taken");
        } catch (dralalio.launcher.util.SwitchCaseException e) {
            assertEquals("Unhandled case: 7", e.getMessage());
        }
        // the wallpaper host is down: the manifest fails as unreachable, which the screen answers with its retry row
        wallpaperserver.WallpaperServer down = new wallpaperserver.WallpaperServer(new java.io.File("stubs/wallpaperserver/images"), 0);
        down.stop();
        theme.getPreferences().edit().putString(dralalio.launcher.theming.wallpapers.WallpaperCollectionClient.HOST_KEY, down.url()).commit();
        // get() without setup returns the activity with no lifecycle calls run, which is enough as
        // a context for the request.
        dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity screen = Robolectric.buildActivity(dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity.class).get();
        try {
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> new dralalio.launcher.theming.wallpapers.ManifestRequest(screen, null).invoke(scope, c));
            throw new AssertionError("loaded from a stopped server");
        } catch (Exception e) {
            assertTrue(e instanceof dralalio.launcher.util.exception.ServerUnreachableException);
        }
    }

    /** The backup menu's import: its prompt is confirmed and the file picker answers with a file of that name and content. */
    private static kotlinx.coroutines.Deferred<Object> importPicked(HomeActivity home, app.core.BackupRestoreManager backups, String name, byte[] content) throws Exception {
        // The picked file is served by content resolver fakes: a cursor for the uri reports
        // DISPLAY_NAME and SIZE, and a registered stream yields the content bytes.
        android.net.Uri uri = android.net.Uri.parse("content://downloads/" + name);
        org.robolectric.fakes.RoboCursor info = new org.robolectric.fakes.RoboCursor();
        info.setColumnNames(java.util.Arrays.asList(android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE));
        info.setResults(new Object[][]{{name, (long) content.length}});
        shadowOf(home.getContentResolver()).setCursor(uri, info);
        shadowOf(home.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(content));
        // async is used in place of launch, so callers get a Deferred and can read its completion
        // exception.
        kotlinx.coroutines.Deferred<Object> importing = kotlinx.coroutines.BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getUnconfined(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> backups.pickBackupFile(c));
        shadowOf(Looper.getMainLooper()).idle();
        // The import prompt is confirmed by its continue button; the file picker is started only
        // after that.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.button_continue)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The result is delivered as RESULT_OK with the uri as data, matched to the picker's own
        // intent.
        shadowOf(home).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(uri));
        // The import gets a fixed 20 passes of 20 ms and is not awaited, which lets callers see
        // both a restore still waiting and a failure already finished.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return importing;
    }

    private static View find(View view, String text) {
        // Depth-first search: the first TextView whose text equals text exactly is matched. null
        // is returned when no view matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (!row.isClickable()) row = (View) row.getParent();
            return row;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
