/*
 * Runs the launcher's search screen under Robolectric, with apps, a contacts provider and a
 * suggestion server set up per test, and checks result titles, row icons and what a tapped row
 * starts. openSearch installs launcher activities for the given labels, enables the home button,
 * starts HomeActivity, waits for the app list sync and then opens search. search feeds a query to
 * the search presenter, lets the main looper run for about a second, and reads the titles of the
 * bound rows. rowIcon reads the first row's image. Contacts is a small in-memory ContentProvider
 * registered under the contacts authority, so the contact source has something to query.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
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
        // The expression follows the usual precedence: 3*4 is taken first, so the result is 14
        // rather than 20, and it is the only row.
        assertEquals(Arrays.asList("14"), search(home, "2+3*4"));
        // its row draws the calculator's icon
        assertNotNull(rowIcon(home));
        String error = home.getString(R.string.calculator_error);
        // Division by zero and an expression that is not finished both give a single row, titled
        // by the calculator_error string.
        assertEquals(Arrays.asList(error), search(home, "2/0"));
        assertEquals(Arrays.asList(error), search(home, "2+"));
    }

    @Test
    public void aQuickSearchKeywordOpensItsSearchPageForTheRestOfTheQuery() throws Exception {
        HomeActivity home = openSearch("Maps");
        // yt is a keyword. The rest of the query, cats & dogs, becomes the search, and the only
        // row is titled by the deep_search_youtube string.
        assertEquals(Arrays.asList(home.getString(R.string.deep_search_youtube)), search(home, "yt cats & dogs"));
        // a row without an icon of its own draws the default one
        assertNotNull(rowIcon(home));
        home.getOnboardingState().recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In the started URL, the space is encoded as %20 and the ampersand as %26.
        assertEquals("https://www.youtube.com/results?search_query=cats%20%26%20dogs",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aContactInTheContactsProviderIsFoundByNameOnceContactSearchIsOn() throws Exception {
        HomeActivity home = openSearch("Maps");
        // display_name and lookup are the only values the provider below keeps. It is registered
        // under the contacts authority, so the launcher's contact queries reach it.
        android.content.ContentValues ada = new android.content.ContentValues();
        ada.put("display_name", "Ada Lovelace");
        ada.put("lookup", "ada");
        Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY).insert(android.provider.ContactsContract.Contacts.CONTENT_URI, ada);
        // The permission is granted first, so only the search setting decides whether contacts
        // appear.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // off until the search settings turn it on
        assertEquals(Arrays.asList(), search(home, "love"));
        ((app.core.SearchDataSource) GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.SearchDataSource.class), null, null)).sesame.setEnabled(true);
        assertEquals(Arrays.asList("Ada Lovelace"), search(home, "love"));
    }

    /** A contacts provider holding the inserted contacts; its filter finds those with a word of the name starting with the text. */
    public static final class Contacts extends android.content.ContentProvider {
        /**
         * Inserted values are kept in order. A row's _id is its index plus one.
         */
        private final List<android.content.ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { rows.add(values); return uri; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_id", "lookup", "display_name"});
            for (int i = 0; i < rows.size(); i++) {
                String name = rows.get(i).getAsString("display_name");
                // A space is put in front of the lowercased name and the filter text, so contains
                // matches only at the start of a word. For example, love matches " ada lovelace"
                // through " love", but ove would not. The filter text is the URI's last path
                // segment; projection, selection and order are ignored.
                if ((" " + name.toLowerCase()).contains(" " + uri.getLastPathSegment().toLowerCase())) cursor.addRow(new Object[]{i + 1L, rows.get(i).get("lookup"), name});
            }
            return cursor;
        }
        /**
         * Type, delete and update do nothing and report no type and no changed rows.
         */
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void webSuggestionsComeFromTheSuggestionServerForTheQuery() throws Exception {
        // The local server's url is stored as the suggestion host before home is built, so search
        // asks this server for suggestions.
        suggestserver.SuggestServer server = new suggestserver.SuggestServer(0, "weather", "wheat", "weathervane");
        ((SharedPreferences) GlobalContext.INSTANCE.get().get(TypeKeys.of(SharedPreferences.class), null, null)).edit()
                .putString("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_HOST", server.url())
                .putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 0).commit();
        HomeActivity home = openSearch("Maps");
        // Each suggestion is shown with the query's earlier words in front, tomorrow plus weather.
        // wheat, which does not start with weat, does not appear.
        assertEquals(Arrays.asList("tomorrow weather", "tomorrow weathervane"), search(home, "tomorrow weat"));
        home.getOnboardingState().recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tapped suggestion starts a web search for the whole suggested text, with the space
        // encoded as %20.
        assertEquals("https://www.google.com/search?q=tomorrow%20weather",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // with the server gone the search still lists what it finds itself
        server.stop();
        // Once the server stops, the query still gives the installed app Maps, so a failed
        // suggestion request does not empty the results.
        assertEquals(Arrays.asList("Maps"), search(home, "maps"));
    }

    /** Installs apps with these labels, starts the home screen and opens search with its button. */
    private static HomeActivity openSearch(String... labels) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        android.content.pm.LauncherApps launcherApps = app.getSystemService(android.content.pm.LauncherApps.class);
        for (String label : labels) {
            // Each label becomes an app for the current user in the shadow LauncherApps. Its
            // package is org.example. followed by the lowercased label without spaces; for
            // example, Local Radio gives org.example.localradio.
            shadowOf(launcherApps).addActivity(android.os.Process.myUserHandle(), LauncherStartTest.launcherActivity("org.example." + label.replace(" ", "").toLowerCase(), label));
        }
        ((SharedPreferences) GlobalContext.INSTANCE.get().get(TypeKeys.of(SharedPreferences.class), null, null)).edit()
                .putBoolean("dralalio.launcher.key.GOOGLE_BUTTON", true).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        app.core.AppListSync sync = (app.core.AppListSync) GlobalContext.INSTANCE.get().get(TypeKeys.of(app.core.AppListSync.class), null, null);
        // Five rounds of idling, a 50 ms sleep and a wait on an empty task give the app list time
        // to load. Each get blocks until the sync's worker has run that task.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            sync.worker.submit(() -> null).get();
        }
        home.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The icon the first result row draws once loaded. */
    private static android.graphics.drawable.Drawable rowIcon(HomeActivity home) {
        // Only the first child is read, so the icon checked is the top result's. A null drawable
        // means none was set.
        return ((android.widget.ImageView) home.getOnboardingState().recyclerView.getChildAt(0).findViewById(R.id.icon_image_view)).getDrawable();
    }

    /** Types the query (through the entry the search bar's text watcher calls) and gives the titles shown once it settles. */
    private static List<String> search(HomeActivity home, String query) throws Exception {
        ((SearchToolbarPresenter) home.getOnboardingState().currentScreen).onQueryChanged(query);
        RecyclerView list = home.getOnboardingState().recyclerView;
        List<String> shown = new ArrayList<>();
        // The loop waits a fixed 50 rounds, about a second, instead of watching for a change, so
        // the results have settled before the rows are read.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only children that have a title view are counted, and only among the rows currently laid
        // out in the list.
        for (int c = 0; c < list.getChildCount(); c++) {
            TextView title = list.getChildAt(c).findViewById(R.id.title_text_view);
            if (title != null) shown.add(title.getText().toString());
        }
        return shown;
    }
}
