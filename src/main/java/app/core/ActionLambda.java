/*
 * A three-argument suspend lambda that packs eight small settings actions into one class, picked
 * by the label fixed at construction. invoke builds a fresh ActionLambda with the same label and
 * gives it the boolean to act on. It then runs that copy's invokeSuspend at once with
 * UnitResult.INSTANCE and returns UnitResult.INSTANCE, whatever invokeSuspend returned.
 * invokeSuspend casts receiver to the type its label expects, then writes a preference, sets a
 * flag or calls a setter. Labels 0 and 5 reuse the boolean captured by this instance; every other
 * label takes it from the second invoke argument.
 */
package app.core;

import android.content.SharedPreferences;

public final class ActionLambda extends SuspendLambda implements SuspendFunction {
    /**
     * The object each branch acts on; its expected type depends on label, so a mismatched pair
     * fails with ClassCastException when the branch casts it.
     */
    public final Object receiver;
    /**
     * The boolean the branch applies; not final because invoke sets it on the new instance after
     * construction for labels that read the second argument.
     */
    public boolean enabled;
    /**
     * Selects the branch in both invoke and invokeSuspend; labels 0 to 6 have their own case, and
     * any other value falls to the default branch.
     */
    public final int label;

    /**
     * Leaves enabled false, for labels whose boolean arrives later through invoke.
     */
    public ActionLambda(Object receiver, kotlin.coroutines.Continuation continuation, int label) {
        super(3, continuation);
        this.label = label;
        this.receiver = receiver;
    }

    /**
     * Captures enabled up front, as labels 0 and 5 need, since their invoke branches ignore the
     * second argument.
     */
    public ActionLambda(boolean enabled, Object receiver, kotlin.coroutines.Continuation continuation, int label) {
        super(3, continuation);
        this.label = label;
        this.enabled = enabled;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each case runs a new copy rather than this instance, so this instance's own enabled
        // value is never overwritten.
        switch (this.label) {
            case 0: {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                // p2 is not read here; the copy inherits this.enabled.
                final ActionLambda result = new ActionLambda(this.enabled, (OnboardingHost) receiver, continuation, 0);
                UnitResult unit = UnitResult.INSTANCE;
                result.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                // Unboxing throws NullPointerException for a null p2 and ClassCastException for a
                // non-Boolean one.
                boolean arg = (Boolean) p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                final ActionLambda result = new ActionLambda((FabSettings) receiver, continuation, 1);
                result.enabled = arg;
                UnitResult unit = UnitResult.INSTANCE;
                result.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                boolean arg = (Boolean) p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                final ActionLambda result = new ActionLambda((FontManager) receiver, continuation, 2);
                result.enabled = arg;
                UnitResult unit = UnitResult.INSTANCE;
                result.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                boolean arg = (Boolean) p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                final ActionLambda result = new ActionLambda((ToggleSettings) receiver, continuation, 3);
                result.enabled = arg;
                UnitResult unit = UnitResult.INSTANCE;
                result.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                boolean arg = (Boolean) p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                final ActionLambda result = new ActionLambda((PackActionHandler) receiver, continuation, 4);
                result.enabled = arg;
                UnitResult unit = UnitResult.INSTANCE;
                result.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                final ActionLambda result = new ActionLambda(this.enabled, (IntegrationSettings) receiver, continuation, 5);
                UnitResult unit = UnitResult.INSTANCE;
                result.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                boolean arg = (Boolean) p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                final ActionLambda result = new ActionLambda((PrefsHost) receiver, continuation, 6);
                result.enabled = arg;
                UnitResult unit = UnitResult.INSTANCE;
                result.invokeSuspend(unit);
                return unit;
            }
            // Covers label 7 and any label outside 0 to 6, always building a label-7 copy that
            // casts receiver to WeatherSettings.
            default: {
                boolean arg = (Boolean) p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                final ActionLambda result = new ActionLambda((WeatherSettings) receiver, continuation, 7);
                result.enabled = arg;
                UnitResult unit = UnitResult.INSTANCE;
                result.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        UnitResult unit = UnitResult.INSTANCE;
        switch (this.label) {
            case 0: {
                ResultChecker.throwOnFailure(o);
                boolean enabled = this.enabled;
                final OnboardingHost host = (OnboardingHost) this.receiver;
                // When enabled, calendar events are switched off before the onboarding flag is
                // set; flag 1 is set either way.
                if (enabled) {
                    DialogMessages.putBoolean(host.context, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false);
                }
                final OnboardingManager manager = (OnboardingManager) host.manager;
                manager.setFlag(true, 1);
                return unit;
            }
            case 1: {
                ResultChecker.throwOnFailure(o);
                boolean enabled = this.enabled;
                FabSettings settings = (FabSettings) this.receiver;
                SharedPreferences.Editor edit = settings.prefs.edit();
                // Example: enabled true stores 2, false stores 1.
                edit.putInt("dralalio.launcher.key.FAB_ICON_TYPE", enabled ? 2 : 1);
                edit.apply();
                return unit;
            }
            case 2: {
                ResultChecker.throwOnFailure(o);
                boolean enabled = this.enabled;
                FontManager manager = (FontManager) this.receiver;
                final boolean testMode = FontManager.isTestMode();
                SharedPreferences.Editor editor = manager.preferences.edit();
                editor.putBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", enabled);
                // Test mode uses commit so the write finishes before restart runs; otherwise apply
                // queues the disk write, while the in-memory value is already updated when restart
                // runs.
                if (testMode) {
                    editor.commit();
                } else {
                    editor.apply();
                }
                manager.restart();
                return unit;
            }
            case 3: {
                ResultChecker.throwOnFailure(o);
                boolean enabled = this.enabled;
                ToggleSettings settings = (ToggleSettings) this.receiver;
                settings.setter.accept(
                        enabled
                );
                return unit;
            }
            case 4: {
                ResultChecker.throwOnFailure(o);
                boolean c = this.enabled;
                PackActionHandler handler = (PackActionHandler) this.receiver;
                handler.flag = c;
                return unit;
            }
            case 5: {
                ResultChecker.throwOnFailure(o);
                boolean c = this.enabled;
                IntegrationSettings settings = (IntegrationSettings) this.receiver;
                if (c) {
                    settings.setEnabled(true);
                } else {
                    settings.setter.accept(Boolean.TRUE);
                }
                return unit;
            }
            case 6: {
                ResultChecker.throwOnFailure(o);
                boolean enabled = this.enabled;
                PrefsHost activity = (PrefsHost) this.receiver;
                DialogMessages.putBoolean(
    activity.preferences,
                        "dralalio.launcher.key.SHOW_BATTERY",
                        enabled
                              );
                return unit;
            }
            default: {
                ResultChecker.throwOnFailure(o);
                boolean enabled = this.enabled;
                WeatherSettings settings = (WeatherSettings) receiver;
                DialogMessages.putBoolean(settings.preferences, "dralalio.launcher.key.WEATHER_ENABLED", enabled);
                // The follow-up steps run only when weather is switched on; switching it off only
                // stores false.
                if (enabled) {
                    OnboardingManager manager = (OnboardingManager) settings.onboarding;
                    manager.setFlag(true, 1024);
                    settings.refresh();
                    // Moves the current subscriber up one level by setting its parent to whatever
                    // its parent's parent() returns; with no subscriber or no parent nothing
                    // changes.
                    PopupBase current = ((AppRepository) settings.events).getCurrentSubscriber();
                    if (current != null) {
                        PopupBase parent = current.parent();
                        if (parent != null) {
                            current.parent = parent.parent();
                        }
                    }
                }
                return unit;
            }
        }
    }
}
