/*
 * A popup whose invoke builds the first-start dialog at most once and hands it the six
 * collaborators that the primary constructor stores. The long constructor receives a module's
 * whole set of dependencies and keeps only six, three of them by cast. It then registers the
 * finished popup through the repository's show. termsAccepted and its LiveData hold the acceptance
 * state.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

/**
 * The first-start popup: shows the first-run dialog, which stays until the terms are accepted,
 * and so it cannot be skipped.
 */
public final class FirstStartState extends PopupBase {
    public final SavedState savedState;
    public final SetupState setupState;
    public final Tagged tagged;
    public final Marker2 navigator;
    public final OnboardingState taskRunner;
    public final EventHandler preferenceStore;
    public boolean termsAccepted;
    public final MutableLiveData<Boolean> termsAcceptedLiveData = new MutableLiveData<>();

    public FirstStartState(SavedState savedState, SetupState setupState, Tagged tagged, Marker2 navigator, OnboardingState taskRunner, EventHandler preferenceStore) {
        this.savedState = savedState;
        this.setupState = setupState;
        this.tagged = tagged;
        this.navigator = navigator;
        this.taskRunner = taskRunner;
        this.preferenceStore = preferenceStore;
    }

    /**
     * Built by the first-run settings module from everything it holds, and not kept: the popup
     * takes what its dialog needs (the shortcut registry, item repository and screen stack are the
     * module's prefs helper, host component and navigator) and shows itself in the popup holder.
     */
    public FirstStartState(boolean syncMode, kotlinx.coroutines.CoroutineScope context, android.content.SharedPreferences preferences, AppStore appStore, AnalyticsTracker analytics, PrefsHelper prefsHelper, HostComponent hostComponent, AppRepository appRepository, IconCache iconCache, SetupState setupState, SavedState savedState, StackNavigator onboardingState, Session session, ClientConfig consentSettings, EventHandler eventHandler, RecentAppsController recentAppsController, SettingsHelper helper, TaskRunner taskRunner, DataSource dataSource) {
        // Delegating first fills every field. The casts throw ClassCastException unless these
        // objects also implement Tagged, Marker2 and OnboardingState.
        this(savedState, setupState, (Tagged) prefsHelper, (Marker2) hostComponent, (OnboardingState) onboardingState, eventHandler);
        // show runs last, so the popup it receives is already fully built.
        appRepository.show(this);
    }

    /** Builds the dialog over the host once; later calls leave the shown dialog as it is. */
    @Override
    public Object invoke(ActivityContext activityContext, kotlin.coroutines.Continuation continuation) {
        // attached is set before the dialog is built, so any later invoke skips building, even one
        // made while the dialog is being constructed.
        if (!attached) {
            attached = true;
            new FirstStartDialog(activityContext, this, savedState, setupState, tagged, navigator, taskRunner, preferenceStore);
        }
        return UnitResult.INSTANCE;
    }
}
