/*
 * Holds settings-screen state for one activity as an androidx ViewModel: the section shown, the
 * activity hosting it and a task queue. A state flow holds the private-space-hidden flag, and the
 * static properties array describes that flag as a delegated Kotlin property.
 */
package app.core;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * View model shared by the settings screens of one activity: the section shown, the activity
 * currently hosting it and whether the private space is hidden.
 */
public final class SettingsViewModel extends ViewModel {
    /** Property metadata of the delegated {@link #enabled} value. */
    public static final kotlin.reflect.KProperty[] properties = {
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(
                    SettingsViewModel.class, "enabled", "getEnabled()Z", 0))};

    public SettingsSectionBase section;
    public BaseLauncherActivity host;
    /**
     * Starts false. Collectors see each new value, and setting a value equal to the current one
     * does not emit again.
     */
    public final MutableStateFlow enabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public TaskQueue dispatcher;
}
