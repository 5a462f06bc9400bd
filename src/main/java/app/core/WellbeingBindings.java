/*
 * Registers the wellbeing survey's objects with the app's dependency registry. Each add pairs a
 * type with a factory lambda that pulls its own dependencies from the registry through get. That
 * is how WellbeingSurveyManager receives the survey store and app lists bound beside it.
 * tipProviders asks for the survey manager and migration tips only to have them built.
 */
package app.core;

import static app.core.ScreenBindings.add;
import static app.core.ScreenBindings.get;

import android.content.Context;
import android.content.SharedPreferences;

/** Part of {@link ScreenBindings}: the wellbeing survey and what it is built from. */
final class WellbeingBindings {

    private WellbeingBindings() {
    }

    static void bind(Registry registry) {
        // The store is built from the context, app repository and database resolved from the
        // registry when this factory runs.
        add(registry, SurveyResponseRepository.class, (r, p) -> new SurveyResponseStore(get(r, Context.class), get(r, AppRepository.class),
                get(r, dralalio.launcher.savesystem.Database.class)));
        // The apps the survey's picker marks as distracting, and the others it showed.
        add(registry, UsageAppLists.class, (r, p) -> new UsageAppLists());
        // The wellbeing tip providers, which the home screen makes as it is made (tipProviders).
        registry.add(new BindingAction(new Binding(TypeKeys.of(WellbeingMigrationTips.class), new b.DefinitionFactory(12), 1)));
        // Sixteen dependencies are fetched in the constructor's parameter order. They include
        // UsageAppLists and SurveyResponseRepository, which are bound above.
        add(registry, WellbeingSurveyManager.class, (r, p) -> new WellbeingSurveyManager(get(r, AppStore.class), get(r, ConfigStore2.class),
                get(r, ConsentProvider.class), get(r, FeatureA.class), get(r, UsageAppLists.class), get(r, kotlinx.coroutines.CoroutineScope.class),
                get(r, SharedPreferences.class), get(r, SurveyResponseRepository.class), get(r, EventSource3.class), get(r, Marker2.class),
                get(r, ManagedProfileController.class), get(r, AppsProvider.class), get(r, java.time.Clock.class), get(r, AppRepository.class),
                get(r, ResponseHandler.class), get(r, Delayer.class)));
    }

    /** Makes the wellbeing tip providers, which raise their tips as they are made. */
    static void tipProviders(Object r) {
        get(r, WellbeingSurveyManager.class);
        get(r, WellbeingMigrationTips.class);
    }
}
