/*
 * Runs one of fifteen numbered actions, or a default one, chosen by kind. Each action casts
 * payload to the type it expects, and then either returns a computed value or performs a side
 * effect and returns the unit result. Both kind and payload are fixed at construction, so an
 * instance always runs the same branch. A payload of the wrong type for its kind throws
 * ClassCastException only when getValue2 runs, not at construction.
 */
package app.core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

import np.NPFog;

public final class SwitchTask implements ValueProvider {
    /**
     * Values 0 to 14 pick a numbered case; any other value, negative ones included, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Its required type differs by kind; case 10 alone checks the type before casting.
     */
    public final Object payload;

    public SwitchTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Each call repeats the branch's side effects, except where the branch checks state first, as
     * case 6 does with done and case 9 does with the shared instance.
     */
    @Override
    public final Object getValue2() {
        int i = this.kind;
        // Never reassigned, so in case 8 the fallback focus call receives null whenever the
        // activity has no scroll host.
        RecyclerScrollHost defaultHost = null;
        switch (i) {
            case 0:
                // Returns a CLASS-kind descriptor built with an empty descriptor array and a
                // DescriptorBuilder over the payload with argument 0.
                return DescriptorFactory.createDescriptor("dralalio.launcher.backend.push.data.model.PushData", kotlinx.serialization.descriptors.StructureKind.CLASS.INSTANCE, new SerialDescriptor[0], new DescriptorBuilder((DescriptorSource) this.payload, 0));
            case 1:
                SearchToolbarPresenter searchToolbarPresenter = (SearchToolbarPresenter) this.payload;
                SearchDataSource searchDataSource = searchToolbarPresenter.dataSource;
                // getClass() throws NullPointerException here if dataSource is null, before any
                // sheet is shown.
                searchDataSource.getClass();
                DialogPopup.showSheet((AppRepository) searchDataSource.dispatcher, new SearchPreferencesBuilder(searchDataSource, 0));
                return UnitResult.INSTANCE;
            case 2:
                ((Renderer) this.payload).render(null);
                return UnitResult.INSTANCE;
            case 3:
                String str = ((ItemMode) this.payload).text;
                LazyHolder lazyValue = LazyHolder.INSTANCE;
                int length = str.length();
                // Copies the text without its U+0017 control characters.
                StringBuilder builder = new StringBuilder(length > 16 ? 16 : length);
                for (int index = 0; index < length; index++) {
                    char c = str.charAt(index);
                    if (c != '\u0017') {
                        builder.append(c);
                    }
                }
                return builder.toString();
            case 4:
                return (View) this.payload;
            case 5:
                AnimatedHolder animatedHolder = (AnimatedHolder) this.payload;
                return CoroutineLauncher.start(animatedHolder, animatedHolder.target);
            case 6:
                DeferredTask deferredTask = (DeferredTask) this.payload;
                // Once done is true, the task is skipped and only the unit result is returned.
                if (!deferredTask.done) {
                    deferredTask.run();
                }
                return UnitResult.INSTANCE;
            case 7:
                // Finds the animation view in the sheet's root view using the id returned by
                // NPFog.d, tints it, and returns that same view.
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ((SimplePurchaseSheet) this.payload).rootView.findViewById(NPFog.d(2143030862));
                LottieTint.apply(lottieAnimationView);
                return lottieAnimationView;
            case 8:
                SearchBarScrollController searchBarScrollController = (SearchBarScrollController) this.payload;
                String textString = SheetHelpers.getTextString(searchBarScrollController.searchEditText);
                OnboardingState onboardingState = searchBarScrollController.focusState;
                // Outside the SEARCH screen, this branch changes nothing and just returns the unit
                // result.
                if (onboardingState.getCurrentScreenHost() == ScreenType.SEARCH) {
                    HomeActivity homeActivity = searchBarScrollController.activity;
                    // The length check keeps charAt(0) from throwing on empty text. With
                    // "/settings", "settings" is looked up as a route; a match is launched in a
                    // coroutine on the activity's scope.
                    if (textString.length() > 0 && textString.charAt(0) == '/') {
                        String substring = textString.substring(1);
                        RouteCompanion routeCompanion = Route.Companion;
                        MenuState menuState = searchBarScrollController.menuState;
                        routeCompanion.getClass();
                        Route routeFind = RouteCompanion.find(substring, menuState);
                        if (routeFind != null) {
                            CoroutineLauncher3.launch(ComparisonUtils.getScope(homeActivity), null, new RouteLaunchBlock(searchBarScrollController, routeFind, null), 3);
                        } else {
                            // An unknown route falls back to the same focus call as text that does
                            // not start with '/'.
                            RecyclerScrollHost touchEventHost = homeActivity.scrollHost;
                            onboardingState.focusItemAt(touchEventHost != null ? touchEventHost : defaultHost, 1);
                        }
                    } else {
                        RecyclerScrollHost touchEventHost3 = homeActivity.scrollHost;
                        onboardingState.focusItemAt(touchEventHost3 != null ? touchEventHost3 : defaultHost, 1);
                    }
                }
                return UnitResult.INSTANCE;
            case 9:
                Context context = (Context) this.payload;
                Repository repository;
                // The class lock makes concurrent first calls create only one Repository. The
                // application context is stored when available, and the passed context is used
                // only if getApplicationContext returns null.
                synchronized (ParcelWriter.class) {
                    if (ParcelWriter.instance == null) {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null) {
                            context = applicationContext;
                        }
                        ParcelWriter.instance = new Repository(new RepositoryConfig(context));
                    }
                    repository = ParcelWriter.instance;
                }
                return (RepositoryValue) ((SourceHolder) repository.source).get();
            case 10:
                // A LauncherEnv payload yields a fresh loader on every call; any other payload
                // must be a ViewModelHolder, and its provider supplies the value.
                if (this.payload instanceof LauncherEnv) {
                    return ((LauncherEnv) this.payload).newLoader();
                }
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.payload;
                return viewModelHolder.provider.get();
            case 11:
                WallpaperCollectionActivity wallpaperCollectionActivity = (WallpaperCollectionActivity) this.payload;
                WallpaperViewModel wallpaperViewModel = wallpaperCollectionActivity.viewModel;
                if (wallpaperViewModel == null) {
                    wallpaperViewModel = null;
                }
                wallpaperViewModel.refresh();
                wallpaperCollectionActivity.animateToGrid();
                CoroutineLauncher3.launch(ComparisonUtils.getScope(wallpaperCollectionActivity), null, new GridAnimationBlock(wallpaperCollectionActivity, null), 3);
                return UnitResult.INSTANCE;
            case 12:
                WallpaperCollectionCompanion companion = WallpaperCollectionActivity.Companion;
                WallpaperItem wallpaperItem = (WallpaperItem) this.payload;
                // Both views are set fully transparent first, so each 300 ms fade to alpha 1
                // starts from invisible; animate() begins on its own without an explicit start().
                wallpaperItem.titleView.setAlpha(0.0f);
                wallpaperItem.contentView.setAlpha(0.0f);
                wallpaperItem.titleView.animate().alpha(1.0f).setInterpolator(Interpolators.pressInterpolator).setDuration(300L);
                wallpaperItem.contentView.animate().alpha(1.0f).setInterpolator(Interpolators.pressInterpolator).setDuration(300L);
                return UnitResult.INSTANCE;
            case 13:
                DialogHolder dialogHolder = (DialogHolder) this.payload;
                dialogHolder.getClass();
                Dispatcher.dispatch(dialogHolder);
                return UnitResult.INSTANCE;
            case 14:
                ResolveHolder resolveHolder = (ResolveHolder) this.payload;
                return CleanupWorker.resolve(resolveHolder.target);
            default:
                // From API 23 up, system jobs are cancelled; from API 34 up, all of the app's
                // notifications are cancelled first as well. Below 23, only the database steps
                // run.
                int i3 = Build.VERSION.SDK_INT;
                CleanupWorker cleanupWorker = (CleanupWorker) this.payload;
                if (i3 >= 23) {
                    Context context2 = cleanupWorker.context;
                    if (i3 >= 34) {
                        androidx.core.app.NotificationManagerCompat.from(context2).cancelAll();
                    }
                    // Cancels every pending job of the app; with none pending nothing happens.
                    androidx.work.impl.background.systemjob.SystemJobScheduler.cancelAll(context2);
                }
                WorkDatabase database = cleanupWorker.database;
                DaoBundle workSpecDao = DaoBundle.of(database);
                Connection connection = workSpecDao.connection;
                // The outer transaction opens before the statement is acquired, and the nested
                // section wraps only the update and its commit.
                connection.beginTransaction();
                ConnectionPool connectionPool = workSpecDao.pool;
                androidx.sqlite.db.SupportSQLiteStatement sessionAcquire = connectionPool.acquire();
                try {
                    connection.beginNested();
                    try {
                        // The return value, the number of affected rows, is discarded.
                        sessionAcquire.executeUpdateDelete();
                        connection.commit();
                    } finally {
                        connection.endNested();
                    }
                } finally {
                    // The outer finally gives the statement back to the pool even if the update,
                    // the commit or endNested throws.
                    connectionPool.release(sessionAcquire);
                }
                // Runs only after the update and commit have succeeded; if either throws, the
                // exception propagates and this cleanup is skipped.
                WorkCleanup.cleanup(cleanupWorker.tag, database, cleanupWorker.workSpecId);
                return UnitResult.INSTANCE;
        }
    }
}
