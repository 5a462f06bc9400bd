/*
 * Reads the pin request from the launching intent, shows one dialog, and finishes the activity
 * when the dialog is dismissed. Only a positive answer to a type 1 request is acted on: the
 * request is accepted, then on the IO dispatcher the package's shortcuts are synced into the
 * database and the new row is flagged for the app list. Services come from the global Koin
 * container through resolve.
 */
package dralalio.launcher.shortcut;

import android.content.pm.LauncherApps;
import android.os.Bundle;

import app.core.ActionFunction;
import app.core.ActionSetupResult;
import app.core.BaseLauncherActivity;
import app.core.CoroutineBuilders;
import app.core.DialogBuilder;
import app.core.DialogManager;
import app.core.ErrorObserver;
import app.core.ErrorPolicy;
import app.core.ModelType24;
import app.core.PackageUserKey;
import app.core.PinItemHelper;
import app.core.ServiceLookup;
import app.core.ShortcutStore;
import app.core.TypeKeys;

/**
 * Opened by the system when an app asks to pin a shortcut or widget to the home screen; holds the
 * pin request it was started with, and asks to add it (ActionFunction 3). An accepted shortcut is
 * stored by the shortcut sync of its package.
 */
public class AddItemActivity extends BaseLauncherActivity implements ErrorObserver {
    public LauncherApps.PinItemRequest pinItemRequest;
    /** The error reporter of the activity's scope. */
    public final kotlin.Lazy errorHolder = CoroutineBuilders.lazyUnsafe(1, new ServiceLookup(this, 0));
    public final kotlin.Lazy appsProviderLazy = CoroutineBuilders.lazyUnsafe(1, new ServiceLookup(this, 3));
    public final kotlin.Lazy modelTypeLazy = CoroutineBuilders.lazyUnsafe(1, new ServiceLookup(this, 6));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once, before the dialog shows, because the dismiss listener captures this field to
        // accept the request.
        pinItemRequest = getSystemService(LauncherApps.class).getPinItemRequest(getIntent());
        new DialogManager(this).showDialog(builder -> {
            new ActionFunction(3, this).apply(builder);
            ((DialogBuilder) builder).setOnDismissListener((dialog, result) -> {
                // Any other result or request type skips straight to finish, so the request is
                // neither accepted nor stored.
                if (result == ActionSetupResult.POSITIVE && PinItemHelper.getRequestType(pinItemRequest) == 1) {
                    PinItemHelper.acceptPinItem(pinItemRequest, null);
                    ErrorPolicy users = resolve(ErrorPolicy.class);
                    android.content.pm.ShortcutInfo info = pinItemRequest.getShortcutInfo();
                    // A single key limits the sync to the shortcut's own package and user, the
                    // user being identified by what serialOf returns for its handle.
                    java.util.Set keys = java.util.Collections.singleton(new PackageUserKey(info.getPackage(), users.serialOf(info.getUserHandle())));
                    // The rows are written off the main thread, in the app's scope that outlives this activity.
                    CoroutineBuilders.launch(resolve(kotlinx.coroutines.CoroutineScope.class), kotlinx.coroutines.Dispatchers.getIO(), (s, c) -> {
                        dralalio.launcher.savesystem.Database database = resolve(dralalio.launcher.savesystem.Database.class);
                        ShortcutStore store = new ShortcutStore(database);
                        // The sync runs before findId so that the new shortcut's row exists when
                        // it is looked up by serial, package and shortcut id.
                        store.sync(keys, users, resolve(ModelType24.class));
                        // The added shortcut is shown in the app list (DrawerState's row flag); the list reads it when next loaded.
                        Integer id = store.findId(users.serialOf(info.getUserHandle()), info.getPackage(), info.getId());
                        // A null id, when no row matches, leaves the table unchanged.
                        if (id != null) {
                            // OR-ing keeps the row's other flag bits; setting the flag twice
                            // changes nothing.
                            database.getDatabase().execSQL("UPDATE Shortcut SET flags = flags | ? WHERE id = ?",
                                    new Object[]{app.core.DrawerState.FLAG_SHOWN_IN_APP_LIST, id});
                        }
                        return kotlin.Unit.INSTANCE;
                    }, 0);
                }
                // Runs on every dismissal and right after the launch, so the database write goes
                // on without the activity.
                finish();
                return kotlin.Unit.INSTANCE;
            });
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public final app.core.ScreenName getScreenName() {
        return app.core.ScreenName.NONE;
    }

    @Override
    public final android.view.ViewGroup getRootView() {
        // Only the dialog shows; the activity keeps no view of its own.
        throw new UnsupportedOperationException();
    }

    private static <T> T resolve(Class<T> type) {
        // Looks the type up in the global Koin container; Koin throws when it has no definition
        // for it.
        return org.koin.core.context.GlobalContext.INSTANCE.get().get(TypeKeys.of(type), null, null);
    }
}
