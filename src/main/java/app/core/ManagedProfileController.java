/*
 * Keeps the launcher's app list and its provider listeners in step with profile and package
 * changes. Profile broadcasts and profile-change callbacks both launch a ReloadTask on the app
 * repository's scheduler. Package updates are checked against the registered ProviderConfig
 * listeners by package name, for primary-user entries only. Unrun listeners whose package changed
 * get an update task, and already-run listeners whose package was removed get a disable task. The
 * controller also opens system app-details screens and resolves an app entry from the profile
 * repository, or from PackageManager when the repository has none.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.Toast;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class ManagedProfileController implements LifecycleListener, SystemEventListener, PackageChangeListener, AppDetailsLauncher, Broadcast {
    public final Context2 scope;
    public final Context context;
    public final Repository profileSource;
    public final HostComponent profileRepository;
    public final ModelType24 appRepository;
    public final LoaderOptions appLoader;
    /**
     * Filled only by addListener; as a list it keeps duplicates, so one ProviderConfig added twice
     * is matched twice.
     */
    public final ArrayList listeners;

    /**
     * Registers with the item repository's observers, the theme settings changes and the consent
     * settings, so their callbacks can reach this controller once it is constructed.
     */
    public ManagedProfileController(Context2 scope, Context context, Repository source, HostComponent profileRepository, ModelType24 appRepository, LoaderOptions loaderOptions, ThemeSettings themeSettings, ConsentSettings consentSettings) {
        this.scope = scope;
        this.context = context;
        this.profileSource = source;
        this.profileRepository = profileRepository;
        this.appRepository = appRepository;
        this.appLoader = loaderOptions;
        this.listeners = new ArrayList();
        ((ItemRepository) profileRepository).observers.register(this);
        ((ThemeSettingsSource) themeSettings).changes.addListener(this);
        ((DataCollectionConfig) consentSettings).settings.register(this);
    }

    /**
     * Nothing has to happen at start; the work is driven by the callbacks below.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onProfilesChanged(boolean flag, boolean otherFlag) {
        // Both flags are ignored: any profile change reloads the whole app repository on its own
        // scheduler.
        LauncherAppsWrapper launcherAppsWrapper = (LauncherAppsWrapper) this.appRepository;
        Context2 context2 = launcherAppsWrapper.scheduler;
        CoroutineBuilders.launch(context2, null, new ReloadTask(launcherAppsWrapper, null), 3);
    }

    @Override
    public final void onReceive(Intent intent, String str) {
        LauncherAppsWrapper launcherAppsWrapper;
        // Only the four profile add and remove actions trigger a reload; any other action is
        // ignored.
        switch (str) {
            case "android.intent.action.MANAGED_PROFILE_ADDED":
            case "android.intent.action.PROFILE_ADDED":
            case "android.intent.action.MANAGED_PROFILE_REMOVED":
            case "android.intent.action.PROFILE_REMOVED":
                launcherAppsWrapper = (LauncherAppsWrapper) this.appRepository;
                Context2 context2 = launcherAppsWrapper.scheduler;
                CoroutineBuilders.launch(context2, null, new ReloadTask(launcherAppsWrapper, null), 3);
                break;
            default:
                break;
        }
    }

    /**
     * The listener is stored before AddListenerTask is launched, so package updates that arrive
     * afterwards are already matched against it.
     */
    public final void addListener(ProviderConfig providerConfig) {
        this.listeners.add(providerConfig);
        CoroutineBuilders.launch(this.scope, null, new AddListenerTask(this, providerConfig, null), 3);
    }

    @Override
    public final void onPackagesUpdated(Set items, Set otherItems, Set removedItems) {
        // The changed entries are those SetUtils.difference leaves in items after taking out
        // otherItems.
        Iterator changedIterator = SetUtils.difference(items, otherItems).iterator();
        // Each pass takes one changed entry; once they run out, the else branch handles the
        // removed entries and returns.
        while (true) {
            boolean hasNext = changedIterator.hasNext();
            ArrayList arrayList = this.listeners;
            Context2 context2 = this.scope;
            if (hasNext) {
                // Only packages of the main user are matched against the listeners.
                AbstractIconItem iconRequest = (AbstractIconItem) changedIterator.next();
                if (iconRequest.isPrimaryUser) {
                    Iterator listenerIterator = arrayList.iterator();
                    while (listenerIterator.hasNext()) {
                        ProviderConfig providerConfig = (ProviderConfig) listenerIterator.next();
                        // One update task is launched per matching unrun listener per changed
                        // entry, so two changed entries with the same package launch two tasks for
                        // that listener.
                        if (Objects2.equals(iconRequest.key.packageName, providerConfig.packageName) && !providerConfig.executed) {
                            CoroutineBuilders.launch(context2, null, new ListenerUpdateTask(this, providerConfig, null), 3);
                        }
                    }
                }
            } else {
                Iterator removedIterator = removedItems.iterator();
                while (removedIterator.hasNext()) {
                    AbstractIconItem iconRequest = (AbstractIconItem) removedIterator.next();
                    if (iconRequest.isPrimaryUser) {
                        Iterator listenerIterator = arrayList.iterator();
                        while (listenerIterator.hasNext()) {
                            ProviderConfig providerConfig = (ProviderConfig) listenerIterator.next();
                            // Removal only concerns listeners that have already run; a listener
                            // whose package is removed before it runs gets no disable task.
                            if (Objects2.equals(iconRequest.key.packageName, providerConfig.packageName) && providerConfig.executed) {
                                CoroutineBuilders.launch(context2, null, new ListenerDisableTask(this, providerConfig, null), 3);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Opens the system details screen for the package and user in the key; failures become toasts,
     * so nothing is thrown to the caller.
     */
    public final void startAppDetails(ProfileQuery componentKey, String str, Rect rect, Bundle bundle) {
        Context context = this.context;
        try {
            LauncherAppsWrapper launcherAppsWrapper = (LauncherAppsWrapper) this.appRepository;
            // A null class name becomes an empty string so ComponentName is built with a non-null
            // class.
            if (str == null) {
                str = "";
            }
            launcherAppsWrapper.launcherApps.startAppDetailsActivity(new ComponentName(componentKey.packageName, str), componentKey.user, rect, bundle);
        } catch (ActivityNotFoundException e) {
            StringUtils.showToast(context, R.string.error_app_not_available, context, 0);
        } catch (Exception e) {
            Toast.makeText(context, R.string.error_unknown, 0).show();
        }
    }

    /**
     * Runs LoadProfileAppsBlock on the IO dispatcher and hands its result back through the
     * caller's continuation.
     */
    public final Object loadProfileApps(String str, Continuation continuation) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        return CoroutineBuilders.withContext(kotlinx.coroutines.Dispatchers.getIO(), new LoadProfileAppsBlock(this, str, null), continuation);
    }

    /**
     * Resolves the key in three steps: an item the repository already holds for that user;
     * otherwise a fresh AppIconRequest built from ApplicationInfo; and if an item for the user has
     * the same stringKey as that request, the item wins.
     */
    public final AbstractIconItem getAppEntry(ProfileQuery componentKey) {
        ItemRepository itemRepository = (ItemRepository) this.profileRepository;
        ShortcutItem appShortcutItem = (ShortcutItem) Lookup.findFirst(itemRepository.getItemsForUser(componentKey));
        if (appShortcutItem != null) {
            return appShortcutItem;
        }
        PackageManager packageManager = this.context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = MathUtil.getApplicationInfo(packageManager, componentKey.packageName, true);
            LoaderOptions loaderOptions = this.appLoader;
            AbstractIconItem appIconRequest = new AppIconRequest(applicationInfo, packageManager, componentKey.user, loaderOptions.retryPolicy, loaderOptions.notifier);
            // The user's items are scanned a second time, now compared by the new request's
            // stringKey instead of taking the first one.
            Iterator it = itemRepository.getItemsForUser(componentKey).iterator();
            while (true) {
                if (!it.hasNext()) {
                    appShortcutItem = null;
                    break;
                }
                Object candidate = it.next();
                if (Objects2.equals(((ShortcutItem) candidate).stringKey, appIconRequest.stringKey)) {
                    appShortcutItem = (ShortcutItem) candidate;
                    break;
                }
            }
            return appShortcutItem != null ? appShortcutItem : appIconRequest;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that PackageManager does not know yields null, so callers must handle a
            // missing entry.
            return null;
        }
    }
}
