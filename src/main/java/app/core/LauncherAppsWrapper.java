/*
 * Wraps the platform LauncherApps service for the launcher: it registers itself as the
 * LauncherApps callback, turns package and shortcut events into sets of package-plus-user-serial
 * keys, and routes them through the injected dispatcher holder. It also answers activity and
 * shortcut queries for one user or all users, falling back to empty results or the primary user
 * where the platform call cannot be made. The dispatcher field is read by every package event, so
 * it must be assigned before events arrive; the nougat sink is optional and receives shortcut
 * changes only when set.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.DeadSystemException;
import android.os.UserHandle;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class LauncherAppsWrapper extends LauncherApps.Callback implements ModelType24, LauncherAppService {
    public final Context appContext;
    public final WidgetEnvironment analytics;
    public final int batchSize = 11;
    public final LauncherApps launcherApps;
    public DispatcherHolder2 dispatcher;
    public boolean initialized;
    public AppComponent2 nougatSink;
    public final PackageTracker packageTracker;
    public final ErrorPolicy userRepository;
    public final Context2 scheduler;
    public final ChangeRouter changeRouter;

    public LauncherAppsWrapper(
            Context context,
            Context2 context2,
            ErrorPolicy errorPolicy,
            ChangeRouter changeRouter,
            PackageTracker packageTracker,
            WidgetEnvironment widgetEnvironment) {
        this.appContext = context;
        this.scheduler = context2;
        this.userRepository = errorPolicy;
        this.changeRouter = changeRouter;
        this.packageTracker = packageTracker;
        this.analytics = widgetEnvironment;
        // The constructor registers this object as the callback, so every later package and
        // shortcut event from LauncherApps arrives in the on* overrides below.
        LauncherApps launcherApps = (LauncherApps) context.getSystemService("launcherapps");
        this.launcherApps = launcherApps;
        this.initialized = true;
        launcherApps.registerCallback(this);
        // When archive compatibility is on, the platform is told not to draw its own overlay on
        // archived app icons.
        if (FeatureFlags.archiveCompatEnabled) {
            LauncherApps.ArchiveCompatibilityParams archiveCompatibilityParams = new LauncherApps.ArchiveCompatibilityParams();
            archiveCompatibilityParams.setEnableIconOverlay(false);
            launcherApps.setArchiveCompatibility(archiveCompatibilityParams);
        }
    }

    /**
     * Collapses component-level keys to package-level keys for the same user serial, so two
     * activities of one package yield one entry. A one-element input takes a shortcut that returns
     * an immutable singleton instead of building an ArraySet.
     */
    public static final Set toPackageUserKeys(LauncherAppsWrapper wrapper, HashSet set) {
        if (set.size() == 1) {
            ComponentUserKey key = (ComponentUserKey) Lookup.first(set);
            return Collections.singleton(new PackageUserKey(key.component.getPackageName(), key.userSerial));
        }
        androidx.collection.ArraySet keys = new androidx.collection.ArraySet();
        for (ComponentUserKey key : (HashSet<ComponentUserKey>) set) {
            keys.add(new PackageUserKey(key.component.getPackageName(), key.userSerial));
        }
        return keys;
    }

    // Default-argument bridge: bit 0x10 of mask leaves shortcutIds at its default (null).
    public static ArrayList queryShortcuts(LauncherAppsWrapper wrapper, int flags, String packageName,
            UserHandle user, List shortcutIds, int mask) {
        if ((mask & 0x10) != 0) {
            shortcutIds = null;
        }
        List shortcuts = java.util.Collections.emptyList();
        LauncherApps.ShortcutQuery query = ShortcutQueryApi.newQuery();
        ShortcutQueryApi.setQueryFlags(query, flags);
        // With no package name the query is left unfiltered by package, and any shortcutIds passed
        // are ignored.
        if (packageName != null) {
            ShortcutQueryApi.setPackage(query, packageName);
            ShortcutQueryApi.applyPackageDefaults(query);
            ShortcutQueryApi.setShortcutIds(query, shortcutIds);
        }
        try {
            // Lets the checked DeadSystemException be caught below.
            if (false) {
                throw (DeadSystemException) null;
            }
            List result = ShortcutQueryApi.getShortcuts(wrapper.launcherApps, query, user);
            if (result != null) {
                shortcuts = result;
            }
        } catch (DeadSystemException | RuntimeException e) {
            // Keep the empty result when the shortcut service cannot be queried.
        }
        // The result list is pre-sized from the iterable when its size is known, else 10, and
        // every ShortcutInfo is wrapped with one shared ShortcutOperations instance. A failed or
        // null query yields an empty list, not null.
        Iterable iterable = (Iterable) shortcuts;
        ArrayList items = new ArrayList<>(IterableSizes.sizeOrDefault(iterable, 10));
        ShortcutOperations operations = new ShortcutOperations(wrapper.appContext);
        for (Object o : iterable) {
            ShortcutInfo info = ShortcutQueryApi.asShortcutInfo(o);
            items.add(new ShortcutInfoNotification(wrapper.userRepository, operations, info));
        }
        return items;
    }

    /**
     * Reports ready when shortcuts are disabled by flag, so callers do not wait on a feature that
     * is off; platform security or state errors are logged and read as not ready.
     */
    public final boolean isShortcutManagerReady() {
        if (!FeatureFlags.shortcutsEnabled) {
            return true;
        }
        try {
            return ShortcutQueryApi.isManagerReady(this.launcherApps);
        } catch (SecurityException e) {
            CoroutineBuilders.logError(e, "Failed to make shortcut manager call");
            return false;
        } catch (IllegalStateException e) {
            CoroutineBuilders.logError(e, "Failed to make shortcut manager call");
            return false;
        }
    }

    public final List queryActivities(String packageName, UserHandle userHandle) {
        // A null user is reported as an error but does not fail the call; the primary user is
        // queried instead.
        if (userHandle == null) {
            CoroutineBuilders.reportError(new IllegalArgumentException("userHandle is null, falling back to primary user"));
            userHandle = this.userRepository.primaryUser;
        }
        return this.launcherApps.getActivityList(packageName, userHandle);
    }

    /**
     * Builds one key per package name, all with the same user serial, then sends them as kind 1,
     * the kind that does not cancel pending work. For example, ["a","b"] for a user with serial 10
     * becomes {(a,10),(b,10)}.
     */
    public final void dispatchPackagesChanged(String[] packageNames, UserHandle userHandle) {
        long userSerial = this.userRepository.serialOf(userHandle);
        Set set;
        if (packageNames.length == 1) {
            if (packageNames.length == 0) {
                throw new NoSuchElementException("Array is empty.");
            }
            if (packageNames.length != 1) {
                throw new IllegalArgumentException("Array has more than one element.");
            }
            set = Collections.singleton(new PackageUserKey(packageNames[0], userSerial));
        } else {
            androidx.collection.ArraySet keys = new androidx.collection.ArraySet();
            for (String packageName : packageNames) {
                keys.add(new PackageUserKey(packageName, userSerial));
            }
            set = keys;
        }
        dispatchChange(1, set);
    }

    /**
     * Every kind except 1 first cancels the change dispatcher's pending work. The kind is then
     * mapped by StringUtils.kindOf to one of four routes: 0 dispatches the set directly, 1 and 2
     * build a PackageChangeTask from the removal or settings dependencies with mode 0 or 1, and 3
     * builds a FullReloadTask from the private space dependencies. Any other mapped value throws
     * NoWhenBranchMatchedException.
     */
    public final void dispatchChange(int kind, Set set) {
        DispatcherHolder2 dispatchers = this.dispatcher;
        ChangeDispatcher changeDispatcher = (ChangeDispatcher) dispatchers.changeDispatcher;
        if (kind != 1) {
            changeDispatcher.cancelPending();
        }
        int kindOf = StringUtils.kindOf(kind);
        if (kindOf == 0) {
            changeDispatcher.dispatch(set);
            return;
        }
        if (kindOf == 1) {
            RemovalDeps removalDeps = (RemovalDeps) dispatchers.removalDeps;
            new PackageChangeTask(set, removalDeps.scheduler, removalDeps.host, removalDeps.database, removalDeps.registry, 0);
        } else if (kindOf == 2) {
            SettingsDeps settingsDeps = (SettingsDeps) dispatchers.settingsDeps;
            new PackageChangeTask(set, settingsDeps.scheduler, settingsDeps.host, settingsDeps.database, settingsDeps.registry, 1);
        } else {
            if (kindOf != 3) {
                throw new NoWhenBranchMatchedException();
            }
            PrivateSpaceDeps privateSpaceDeps = (PrivateSpaceDeps) dispatchers.privateSpaceDeps;
            new FullReloadTask(set, privateSpaceDeps.scheduler, privateSpaceDeps.host, privateSpaceDeps.database);
        }
    }

    public final LauncherActivityInfo findActivity(PackageInfo2 info) {
        return findActivity(new ComponentKey(info.component, info.user));
    }

    public final LauncherActivityInfo findActivity(ActivityQuery query) {
        return findActivity(new ComponentKey(query.component, query.userHandle));
    }

    /**
     * Scans only the activities of the component's own package for that user and returns the first
     * with an equal component name, or null when none matches.
     */
    public final LauncherActivityInfo findActivity(ComponentKey key) {
        ComponentName componentName = key.componentName;
        Iterator iterator = ((Iterable) queryActivities(componentName.getPackageName(), key.user)).iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (Equality.areEqual(((LauncherActivityInfo) next).getComponentName(), componentName)) {
                return (LauncherActivityInfo) next;
            }
        }
        return null;
    }

    @Override
    public final void onPackageAdded(String packageName, UserHandle userHandle) {
        LogChannel log = AppLogger.LOCK;
        boolean isDefaultUser = userHandle.equals(android.os.Process.myUserHandle());
        log.log("onPackageAdded: " + packageName + " user: " + userHandle + " isDefaultUser: " + isDefaultUser);
        // An added package uses kind 1, the same route as a changed package.
        dispatchChange(1, Collections.singleton(new PackageUserKey(packageName, this.userRepository.serialOf(userHandle))));
    }

    @Override
    public final void onPackageChanged(String packageName, UserHandle userHandle) {
        AppLogger.LOCK.log("onPackageChanged: ".concat(packageName));
        dispatchChange(1, Collections.singleton(new PackageUserKey(packageName, this.userRepository.serialOf(userHandle))));
    }

    @Override
    public final void onPackageRemoved(String packageName, UserHandle userHandle) {
        AppLogger.LOCK.log("onPackageRemoved: ".concat(packageName));
        // Removal uses kind 3, which also cancels pending dispatcher work before routing.
        dispatchChange(3, Collections.singleton(new PackageUserKey(packageName, this.userRepository.serialOf(userHandle))));
    }

    @Override // android.content.pm.LauncherApps.Callback
    public final void onPackagesAvailable(String[] packageNames, UserHandle userHandle, boolean replacing) {
        AppLogger.LOCK.log("onPackagesAvailable: " + Arrays.toString(packageNames));
        // If initialized has been cleared, the first availability event sets it again and launches
        // a full reload instead of dispatching the named packages.
        if (!this.initialized) {
            this.initialized = true;
            CoroutineBuilders.launch(this.scheduler, null, new ReloadTask(this, null), 3);
            return;
        }
        dispatchPackagesChanged(packageNames, userHandle);
    }

    @Override // android.content.pm.LauncherApps.Callback
    public final void onPackagesSuspended(String[] packageNames, UserHandle userHandle) {
        super.onPackagesSuspended(packageNames, userHandle);
        AppLogger.LOCK.log("onPackagesSuspended: " + Arrays.toString(packageNames));
        dispatchPackagesChanged(packageNames, userHandle);
    }

    /**
     * Unavailable packages are only logged; no change is dispatched for them.
     */
    @Override
    public final void onPackagesUnavailable(String[] packageNames, UserHandle userHandle, boolean replacing) {
        AppLogger.LOCK.log("onPackagesUnavailable: " + Arrays.toString(packageNames));
    }

    @Override // android.content.pm.LauncherApps.Callback
    public final void onPackagesUnsuspended(String[] packageNames, UserHandle userHandle) {
        super.onPackagesUnsuspended(packageNames, userHandle);
        AppLogger.LOCK.log("onPackagesUnsuspended " + Arrays.toString(packageNames));
        dispatchPackagesChanged(packageNames, userHandle);
    }

    @Override
    public final void onShortcutsChanged(String packageName, List list, UserHandle userHandle) {
        super.onShortcutsChanged(packageName, list, userHandle);
        if (!FeatureFlags.shortcutsEnabled) {
            return;
        }
        PackageUserKey packageUserKey = new PackageUserKey(packageName, this.userRepository.serialOf(userHandle));
        AppComponent2 sink = this.nougatSink;
        if (sink != null) {
            Set singleton = Collections.singleton(packageUserKey);
            AppLogger.LOCK.log("onNougatShortcutsChanged: %s", singleton);
            sink.changeDispatcher.dispatch(singleton);
        }
    }

    /**
     * A null settings intent shows the app-not-available toast; any failure while sending the
     * intent shows the unknown-error toast instead.
     */
    public final void openPrivateSpaceSettings() {
        IntentSender privateSpaceSettingsIntent = this.launcherApps.getPrivateSpaceSettingsIntent();
        Context context = this.appContext;
        if (privateSpaceSettingsIntent != null) {
            try {
                privateSpaceSettingsIntent.sendIntent(null, 0, null, null, null);
                return;
            } catch (Exception e) {
                StringUtils.showToast(context, R.string.error_unknown, context, 0);
                return;
            }
        }
        StringUtils.showToast(context, R.string.error_app_not_available, context, 0);
    }

    public final Collection getAllActivities() {
        List activities;
        ArrayList allUsers = this.userRepository.allUsers();
        // With one user, that user's list is returned as is; with more, the lists are concatenated
        // into a new list in the order allUsers returns them. A null package name asks
        // LauncherApps for every launchable activity of the user.
        if (allUsers.size() == 1) {
            activities = queryActivities(null, (UserHandle) Lookup.single(allUsers));
        } else {
            ArrayList arrayList = new ArrayList();
            Iterator it = allUsers.iterator();
            while (it.hasNext()) {
                CollectionUtils.addAll(arrayList, (Iterable) queryActivities(null, (UserHandle) it.next()));
            }
            activities = arrayList;
        }
        return (Collection) activities;
    }
}
