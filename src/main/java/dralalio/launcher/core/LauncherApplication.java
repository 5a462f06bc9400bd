/*
 * Sets up the launcher process in a fixed order. It records whether the build is debuggable,
 * starts the Koin container from the list that modules() builds, migrates or stamps the stored
 * settings version, and then launches two background jobs: the database cleanup and the first
 * app-list reload. Everything after startKoin resolves its objects from GlobalContext, so that
 * call must come first. The container lives until onTerminate stops it.
 */
package dralalio.launcher.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.module.Module;

import java.util.ArrayList;
import java.util.List;

import app.core.ActionDispatcher;
import app.core.AppListSync;
import app.core.ApplicationContextProvider;
import app.core.Binding;
import app.core.BindingAction;
import app.core.ClientConfig;
import app.core.ClientConfigImpl;
import app.core.Context2;
import app.core.CoroutineBuilders;
import app.core.CoroutineDispatchers;
import app.core.DatabaseCleaner;
import app.core.KoinRegistry;
import app.core.LauncherAppsWrapper;
import app.core.ManagedProfileController;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.core.LauncherCompanion;
import app.core.MessageEvent;
import app.core.ObjectFunction;
import app.core.PreferenceStore2;
import app.core.ReloadTask;
import app.core.Registry;
import app.core.ScreenBindings;
import app.core.ServiceRegistry;
import app.core.SurveyActionFunction;
import app.core.TypeKeys;

/**
 * The launcher's Application: created by the system before any screen, it starts the dependency
 * container that every screen resolves its services from.
 */
public class LauncherApplication extends Application implements androidx.work.Configuration.Provider {

    public static final LauncherCompanion Companion = new LauncherCompanion();

    /** True in a debuggable build: the diagnostics screens show their output only then. */
    public static boolean isDebug;

    /** The app's memory manager; it registers itself here when created. */
    public app.core.Dispatcher memoryManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Read from the installed application's flags on each start, before any later step can
        // check it.
        isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Must run before every GlobalContext lookup below, since none of them can resolve without
        // a started container.
        GlobalContext.INSTANCE.startKoin(KoinApplication.Companion.init().modules(modules()));
        // Settings stored by an older version are migrated; with none stored they are the current version's.
        SharedPreferences preferences = (SharedPreferences) GlobalContext.INSTANCE.get().get(TypeKeys.of(SharedPreferences.class), null, null);
        // With no stored version the default 1311 comes back, so a fresh install takes the else
        // branch and only records 1311.
        int storedVersion = preferences.getInt(PreferenceStore2.VERSION_KEY, 1311);
        // Only a lower stored version is handed to PreferenceStore2; an equal or higher one is
        // overwritten with 1311.
        if (storedVersion < 1311) {
            new PreferenceStore2(storedVersion);
        } else {
            preferences.edit().putInt(PreferenceStore2.VERSION_KEY, 1311).apply();
        }
        // The database cleanup runs in the app-wide scope when a day has passed since the last one.
        DatabaseCleaner cleaner = (DatabaseCleaner) GlobalContext.INSTANCE.get().get(TypeKeys.of(DatabaseCleaner.class), null, null);
        // The scope comes from the CoroutineScope binding, which resolves to the same Context2
        // instance the app-list job below runs in.
        CoroutineBuilders.launch((CoroutineScope) GlobalContext.INSTANCE.get().get(TypeKeys.of(CoroutineScope.class), null, null), null,
                (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, c) -> cleaner.cleanupIfDue(c), 1);
        // The app list follows the installed apps from the start: one full reload, then the package and profile events.
        CoroutineBuilders.launch((CoroutineScope) GlobalContext.INSTANCE.get().get(TypeKeys.of(Context2.class), null, null), null,
                (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, c) -> {
                    // Its env.launcherApps feeds the reload task below.
                    AppListSync apps = (AppListSync) GlobalContext.INSTANCE.get().get(TypeKeys.of(AppListSync.class), null, null);
                    // Resolved before the reload starts; the returned instance is not kept.
                    GlobalContext.INSTANCE.get().get(TypeKeys.of(ManagedProfileController.class), null, null);
                    // The reload runs inside this job, and the job's own scope and continuation
                    // are passed through to it.
                    return new ReloadTask((LauncherAppsWrapper) apps.env.launcherApps, null).invoke(scope, c);
                }, 3);
    }

    /** WorkManager starts on its first use with its default configuration. */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        // Builder defaults apply; no worker factory, executor or logging level is set.
        return new androidx.work.Configuration.Builder().build();
    }

    @Override
    public void onTerminate() {
        // Closes the container before the base class finishes termination; no container lookups
        // may follow.
        GlobalContext.INSTANCE.stopKoin();
        super.onTerminate();
    }

    /** The container's modules: the application context first, then the app's own modules. */
    private List<Module> modules() {
        Registry context = new Registry();
        // Both Application and Context resolve to this same instance, through providers told apart
        // only by their second argument.
        context.add(new BindingAction(new Binding(TypeKeys.of(Application.class), new ApplicationContextProvider(this, 0), 1)));
        context.add(new BindingAction(new Binding(TypeKeys.of(Context.class), new ApplicationContextProvider(this, 1), 1)));
        // The backend's client configuration, as last received.
        context.add(new BindingAction(new Binding(TypeKeys.of(ClientConfig.class), (kotlin.jvm.functions.Function0<ClientConfigImpl>) ClientConfigImpl::new, 1)));
        // The dispatchers the stores run on, with the app-wide scope.
        context.add(new BindingAction(new Binding(TypeKeys.of(CoroutineDispatchers.class), (kotlin.jvm.functions.Function2<Object, Object, CoroutineDispatchers>) (registry, parameters) ->
                new CoroutineDispatchers(Dispatchers.getIO(), Dispatchers.getIO(), Dispatchers.getDefault(),
                        (CoroutineScope) ((KoinRegistry) registry).resolve(TypeKeys.of(Context2.class), null, null)), 1)));
        // Definitions that ask for a plain coroutine scope get the app-wide one.
        context.add(new BindingAction(new Binding(TypeKeys.of(CoroutineScope.class), (kotlin.jvm.functions.Function2<Object, Object, Object>) (registry, parameters) ->
                ((KoinRegistry) registry).resolve(TypeKeys.of(Context2.class), null, null), 2)));
        // The container receives the modules in this order: the context module first, then the
        // service registry, then one module per declaration set.
        List<Module> modules = new ArrayList<>();
        modules.add(context.module);
        modules.add(ServiceRegistry.registry.module);
        // The module declarations that fill a module of their own.
        for (ObjectFunction declarations : new ObjectFunction[]{new ActionDispatcher(7), new ActionDispatcher(9), new MessageEvent(18), new SurveyActionFunction(11), new ScreenBindings()}) {
            // Each declaration set fills a fresh Registry, so the definitions of each set stay in
            // a module of their own.
            Registry module = new Registry();
            declarations.apply(module);
            modules.add(module.module);
        }
        return modules;
    }
}
