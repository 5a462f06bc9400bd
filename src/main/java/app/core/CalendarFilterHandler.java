/*
 * Dispatches one three-argument callback to one of four behaviours chosen by kind, with owner,
 * context and value holding the objects each behaviour needs. Kind 0 saves a calendar ID filter to
 * SharedPreferences. Kind 1 reacts to picker entries by refreshing, running an action or applying
 * a selection. Kind 2 marks a PickerContext dirty and posts an event, and any other kind forwards
 * a checked item to an IconPackSettings listener. Kind 2 sets the dirty flag that kind 0 checks,
 * so the filter is written only after a PickerContext has been marked.
 */
package app.core;

import kotlin.Unit;
import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig$IconPackVariant;

import java.util.ArrayList;
import java.util.List;

public final class CalendarFilterHandler implements SuspendFunction {
    /**
     * Selects the branch in invoke: 0 to 2 pick their own cases, and every other value takes the
     * default branch, including the 3 set by the IconPackSettings constructor.
     */
    public final int kind;
    public final Object context;
    public final Object owner;
    public final Object value;

    public CalendarFilterHandler(ObjectFunction function, IconPackSettings settings, IconPackConfig$IconPackVariant variant) {
        this.kind = 3;
        this.owner = settings;
        this.context = function;
        this.value = (Enum) variant;
    }

    /**
     * The caller picks the branch and must pass objects of the types that branch casts owner,
     * context and value to, or invoke fails with ClassCastException.
     */
    public CalendarFilterHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.context = obj2;
        this.value = obj3;
    }

    @Override // app.core.SuspendFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ContentLoader loader = (ContentLoader) obj;
                ActionSetupResult setupResult = (ActionSetupResult) obj2;
                List calendarList = (List) obj3;
                // Nothing is saved unless this PickerContext was marked dirty, as kind 2 does.
                if (!((PickerContext) this.owner).dirty) {
                    return Unit.INSTANCE;
                }
                // Keeps each ID in value that is not in the incoming list; for example, value [a,
                // b, c] minus [b] gives [a, c], stored as the string a,c.
                List list = Lookup.minus((ArrayList) this.value, Lookup.toSet(calendarList));
                SettingsHolder settings = (SettingsHolder) this.context;
                String joined = Lookup.joinToString(list, ",", null, null, null, 62);
                SharedPreferences.Editor editor = settings.preferences.edit();
                editor.putString("dralalio.launcher.key.CALENDAR_ID_FILTER", joined);
                // apply schedules the write asynchronously, so this branch returns without waiting
                // for it to reach disk.
                editor.apply();
                return Unit.INSTANCE;
            case 1:
                ContentLoader source = (ContentLoader) obj;
                ActionSetupResult actionResult = (ActionSetupResult) obj2;
                List entries = (List) obj3;
                // A refresh marker anywhere in the list overrides any selection entries and only
                // starts a RefreshBlock in the view model's scope.
                if (entries.contains(RefreshMarker.INSTANCE)) {
                    PickerController controller = (PickerController) this.context;
                    Coroutines.launch(((PickerViewModel) this.owner).scope, null, new RefreshBlock(controller, null), 3);
                } else {
                    ArrayList selections = new ArrayList<>();
                    for (Object entry : entries) {
                        if (entry instanceof PickerSelection) {
                            selections.add(entry);
                        }
                    }
                    // Only the first PickerSelection counts; this is null when the list holds
                    // none.
                    PickerSelection selection = (PickerSelection) Lookup.firstOrNull(selections);
                    PickerController controller = (PickerController) this.context;
                    // Modes 1 and 3 run a PickerAction (variant 0 or 2) on the repository and
                    // return without applying the selection; other modes fall through.
                    if (selection instanceof IndexedSelection) {
                        int i = ((IndexedSelection) selection).mode;
                        AppRepository repository = (AppRepository) controller.kind;
                        PickerViewModel targetModel = (PickerViewModel) controller.value;
                        if (i == 1) {
                            ActionRunner.run(repository, new PickerAction(targetModel, controller, 0));
                            return Unit.INSTANCE;
                        } else if (i == 3) {
                            ActionRunner.run(repository, new PickerAction(targetModel, controller, 2));
                            return Unit.INSTANCE;
                        }
                    }
                    // An ApplySelectionBlock is launched only when value's equals rejects the
                    // selection, so re-sending the current selection does nothing.
                    if (!((IndexedSelection) this.value).equals(selection)) {
                        Coroutines.launch(((PickerViewModel) this.owner).scope, null, new ApplySelectionBlock(selection, (PickerViewModel) this.owner, controller, null), 3);
                    }
                }
                return Unit.INSTANCE;
            // Each call marks the owner dirty before posting value as an event to the
            // IconSyncManager, whatever the Boolean argument.
            case 2:
                ActivityHost host = (ActivityHost) obj;
                View view = (View) obj2;
                ((Boolean) obj3).booleanValue();
                ((PickerContext) this.owner).dirty = true;
                ((IconSyncManager) this.context).postEvent((StackNavigator) this.value);
                return Unit.INSTANCE;
            default:
                ActivityHost checkedHost = (ActivityHost) obj;
                View checkedView = (View) obj2;
                // Only a true flag reaches the listener, which gets the host and the result of
                // applying the function to the stored variant; false is ignored.
                if ((Boolean) obj3) {
                    ((IconPackSettings) this.owner).listener.onItemChecked(checkedHost,
                            ((ObjectFunction) this.context).apply((Enum) this.value));
                }
                return Unit.INSTANCE;
        }
    }
}
