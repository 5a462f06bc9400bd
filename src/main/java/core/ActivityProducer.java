/*
 * Function0 that switches on a kind fixed at construction to give either the activity's Android
 * view-model factory or its ViewModelStore, so one class serves each producer of an
 * activity-scoped lazy.
 */
package core;

import androidx.lifecycle.ViewModelProvider;

import app.core.BaseLauncherActivity;

/** Gives the activity's view-model factory (0), store (1) or creation extras (2, none here). */
public final class ActivityProducer implements kotlin.jvm.functions.Function0<Object> {
    public final BaseLauncherActivity activity;
    public final int kind;

    public ActivityProducer(BaseLauncherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication());
            case 1:
                return activity.getViewModelStore();
            default:
                // Kind 2, and any other kind, gives null, meaning no creation extras.
                return null;
        }
    }
}
