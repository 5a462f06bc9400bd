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

    /** Builds the dialog over the host once; later calls leave the shown dialog as it is. */
    @Override
    public Object invoke(ActivityContext activityContext, kotlin.coroutines.Continuation continuation) {
        if (!attached) {
            attached = true;
            new FirstStartDialog(activityContext, this, savedState, setupState, tagged, navigator, taskRunner, preferenceStore);
        }
        return UnitResult.INSTANCE;
    }
}
