/*
 * Base activity for the launcher's screens that ties shared services to the Android lifecycle.
 * Each dependency is held in a lazy field and is built the first time its getter calls getValue,
 * then reused. The theme and context registration are applied in attachBaseContext before any
 * other callback runs. onCreate installs a layout factory, may finish a non-home screen at once,
 * and observes the repository state and the launcher's launch requests. Activity results and
 * permission results are sent on to the callbacks registered on the launcher state and the
 * permission store.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.MutableLiveData;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;

public abstract class BaseLauncherActivity extends BaseActivity implements LauncherContext, ActivityContext {

    /**
     * Each LazyInitializer-backed field uses mode 1 and a different first argument, and nothing is
     * built until a getter asks for the value.
     */
    public final Object themeHelperLazy = CoroutineBuilders.lazyUnsafe(
            1, new LazyInitializer(0, this)
    );

    public final Object onboardingStateLazy = CoroutineBuilders.lazyUnsafe(
            1, new LazyInitializer(1, this)
    );

    /**
     * Stays null unless something assigns it; when it is set, onDestroy forwards destruction to it
     * after the activity's own teardown.
     */
    public ActivityHolder disposable;

    public final Object viewModelLazy = CoroutineBuilders.lazyUnsafe(
            1, new LazyInitializer(2, this)
    );

    public final Object prefsLazy = CoroutineBuilders.lazyUnsafe(
            1, new LazyInitializer(3, this)
    );


    public final Object launcherStateLazy = CoroutineBuilders.lazyUnsafe(1, new LazyInitializer(4, this));

    /**
     * Resolved on the first permission result, where it is cast to PermissionStore so its
     * callbacks can be read.
     */
    public final Object permissionHandlerLazy = CoroutineBuilders.lazyUnsafe(1, new LazyInitializer(5, this));

    public final Object inputMethodManagerLazy;

    /**
     * Fixed at true; subclasses change tracking by overriding isResumeTrackingEnabled, which
     * onResume and onPause consult.
     */
    public final boolean resumeTrackingEnabled = true;

    /**
     * Construction only creates lazies, so no theme, repository or service is touched before
     * attachBaseContext.
     */
    public BaseLauncherActivity() {
        // the returned lazy value is not kept
        CoroutineBuilders.lazyUnsafe(1, new LazyInitializer(6, this));
        // Unlike the other lazy fields, this one is built with mode 3 and a ShortcutConverter
        // initializer rather than mode 1 and LazyInitializer.
        inputMethodManagerLazy = CoroutineBuilders.lazyUnsafe(3, new ShortcutConverter(4, this));
    }


    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((kotlin.Lazy) this.inputMethodManagerLazy).getValue();
    }

    public boolean isResumeTrackingEnabled() {
        return this.resumeTrackingEnabled;
    }

    /**
     * setFlags replaces every intent flag with SINGLE_TOP, so an existing home instance on top
     * receives the intent instead of a new one being stacked. Any failure, including a missing
     * activity, goes to the ErrorReporter from this activity's component scope and is not
     * rethrown.
     */
    public final void launchHomeScreen() {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .setPackage("dralalio.launcher")
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("dralalio.launcher.launchedItself", true);

        try {
            this.startActivity(homeIntent);
        } catch (ActivityNotFoundException e) {
            ((ErrorReporterImpl) (ErrorReporter) ComponentScopes.scopeOf(this)
                    .get(TypeKeys.of(ErrorReporter.class), null, null))
                    .report(e, null);
        } catch (Exception e) {
            ((ErrorReporterImpl) (ErrorReporter) ComponentScopes.scopeOf(this)
                    .get(TypeKeys.of(ErrorReporter.class), null, null))
                    .report(e, null);
        }
    }

    /**
     * Its pendingActions set holds this activity only between onResume and onPause.
     */
    public final OnboardingState getResumeTracker() {
        return (OnboardingState) ((kotlin.Lazy) this.onboardingStateLazy).getValue();
    }


    /**
     * A null base throws before anything is registered; the framework gets the theme-wrapped
     * context, so the theme lazy is resolved here, before onCreate.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        Context context = newBase;
        if (context == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        LauncherApplication.Companion.getClass();
        ContextRegistry.register(context);
        super.attachBaseContext(((ThemeManager) this.getThemeHelper()).wrapWithPaletteTheme(newBase));
    }


    public final AppRepository getViewModel() {
        return (AppRepository) ((kotlin.Lazy) this.viewModelLazy).getValue();
    }

    public final ThemeManager getThemeHelper() {
        return (ThemeManager) ((kotlin.Lazy) this.themeHelperLazy).getValue();
    }

    /**
     * Returns the same lazily built repository as getViewModel.
     */
    public final AppRepository getAppSettings() {
        return getViewModel();
    }

    /**
     * Filled by registerHandler in call order; a callback added twice is stored twice.
     */
    public final java.util.ArrayList<UriCallback> uriHandlers = new java.util.ArrayList<>();

    /** Registers a callback for Uri values handed back to this screen. */
    public final void registerHandler(UriCallback callback, HandlerOptions options) {
        uriHandlers.add(callback);
    }

    /**
     * Hook for subclasses: returning true stops onBackPressed from running the default back
     * behavior after the repository declines it.
     */
    public boolean shouldConsumeBack() {
        return false;
    }

    /**
     * Example with registrations A(code 5), B(code 7), C(code 5) and a result for code 5: i=2
     * delivers to C, i=1 skips B, i=0 delivers to A, so matches are served newest first.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityLauncher launcher = (ActivityLauncher) this.getLauncherState();
        ArrayList list = launcher.resultCallbacks.listeners;
        // walk backwards so removing a registration keeps the remaining indices valid
        for (int i = list.size() - 1; i >= 0; --i) {
            ResultRegistration registration = (ResultRegistration) list.get(i);
            if (requestCode == registration.requestCode) {
                // Removal comes before delivery, so each matching registration fires once per
                // result.
                registration.launcher.resultCallbacks.remove(registration);
                registration.callback.deliver(new ActivityResultData(data, resultCode));
            }
        }
    }

    /**
     * The repository gets the first chance with this screen's name; the default back runs only if
     * it returns false and shouldConsumeBack is false.
     */
    @Override
    public final void onBackPressed() {
        AppRepository dispatcher =
                this.getViewModel();
        dispatcher.getClass();
        if (!SaveSession.launch(dispatcher, null, true, this.getScreenName(), 1) && !this.shouldConsumeBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = this.getLayoutInflater();
        LayoutFactory.Companion.getClass();
        // The factory must be set before super.onCreate inflates anything; if another factory is
        // already present ours is skipped, and the warning is logged only when that factory is not
        // already a LayoutFactory.
        if (inflater.getFactory() == null) {
            LayoutFactory factory = new LayoutFactory(this);
            inflater.setFactory2((LayoutInflater.Factory2) factory);
        } else if (!(inflater.getFactory2() instanceof LayoutFactory)) {
            AppLogger.LOCK.warn("The Activity's LayoutInflater already has a factory installed so we can not install ours");
        }

        super.onCreate(savedInstanceState);
        // Only screens other than HomeActivity are checked, and returning after finish skips all
        // of the observers below.
        if (!HomeActivity.class.isInstance(this)) {
            PreferenceHelper.Companion.getClass();
            if (PreferenceHelperCompanion.shouldFinish((SharedPreferences) ((kotlin.Lazy) this.prefsLazy).getValue())) {
                this.finish();
                return;
            }
        }

        AppRepository dispatcher =
                this.getViewModel();

        MutableLiveData stateLiveData = dispatcher.state;
        // Both observers are tied to this activity's lifecycle, so LiveData stops calling them
        // once it is destroyed.
        stateLiveData.observe(this, new ObserverWrapper(1, new DialogActionHandler(dispatcher, 6, this)));
        ((ActivityLauncher) this.getLauncherState()).launchRequests.observe(this,
                new ObserverWrapper(0, new ActionFunction(1, this)));
        // The launcher's lifecycle dispatcher follows every launcher activity, so its waiters
        // resume when one starts or stops.
        this.getLifecycle().addObserver(((ActivityLauncher) this.getLauncherState()).state);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.disposable != null) {
            this.disposable.onDestroy();
        }
    }

    /**
     * Escape acts as Back and is consumed; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
            this.onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        // Removed before super.onPause, while onResume adds after super.onResume, so the activity
        // is in pendingActions only while it is resumed.
        if (this.isResumeTrackingEnabled()) {
            this.getResumeTracker().pendingActions.remove(this);
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array returns early, before the length check and before the store
        // is resolved.
        if (permissions.length == 0) {
            return;
        }

        if (permissions.length != grantResults.length) {
            String message = StringTemplates.format(permissions.length, grantResults.length, "permissions size (",
                    " != grantResults size (");
            throw new IllegalArgumentException(message.toString());
        }

        PermissionStore handler =
                (PermissionStore) ((ItemStore) ((kotlin.Lazy) this.permissionHandlerLazy).getValue());
        handler.getClass();
        if (permissions.length != grantResults.length) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        int n = permissions.length;
        for (int i = 0; i < n; ++i) {
            String permission = permissions[i];
            boolean isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;

            ListenerCollection collection = handler.callbacks;
            ArrayList listeners = collection.listeners;
            // Every listener hears every permission, newest listener first. Example: permissions
            // [CAMERA, LOCATION] with grants [GRANTED, DENIED] and listeners L1, L2 gives L2 then
            // L1 (CAMERA, true), then L2 then L1 (LOCATION, false).
            for (int j = listeners.size() - 1; j >= 0; --j) {
                ((SurveyCallback) listeners.get(j)).onSubmit(this, permission, isGranted);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isResumeTrackingEnabled()) {
            this.getResumeTracker().pendingActions.add(this);
        }
    }

    /**
     * Does nothing when there is no current subscriber or when it belongs to this screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        PopupBase subscriber =
                this.getViewModel().getCurrentSubscriber();

        ScreenName screenName = null;
        if (subscriber != null) {
            screenName = subscriber.screenName;
        }

        // Screen names are compared by reference.
        if (screenName != null && screenName !=
                this.getScreenName()){
            SaveSession.launch(this.getViewModel(), subscriber,
                    false, null, 4);
        }
    }

    /**
     * finish runs before startActivity, and the options bundle carries the fade-in and fade-out
     * animations into the new instance of the same class.
     */
    public final void restartWithAnimation() {
        Intent intent = new Intent(this, this.getClass());

        Bundle bundle = ActivityOptions.makeCustomAnimation(this, R.anim.fade_in_delayed, R.anim.fade_out_from_top).toBundle();
        this.finish();
        this.startActivity(intent, bundle);
    }

    /**
     * Cast to ActivityLauncher elsewhere in this class to reach its result callbacks, launch
     * requests and lifecycle dispatcher.
     */
    public final InsetsMarker getLauncherState() {
        return (InsetsMarker) ((kotlin.Lazy) this.launcherStateLazy).getValue();
    }

}
