/*
 * Fills search settings UI from one SearchDataSource, choosing what to build by a fixed case
 * number. Case 0 lays out the search settings bottom sheet, case 1 the contact search dialog, and
 * any other number the web suggestion engine picker. The rows read current values from the shared
 * preferences, the contacts permission and the integration state at build time. Each toggle or
 * selection is handed to a SearchAction, IntegrationToggleAction or callback object that carries
 * the same environment.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

import java.util.ArrayList;

import np.NPFog;

public final class SearchPreferencesBuilder implements ObjectFunction
{
    /**
     * Chooses the branch in apply: 0 builds the settings sheet, 1 builds the contact dialog, and
     * every other value builds the engine picker.
     */
    public final int caseIndex;
    public final SearchDataSource environment;
    
    public SearchPreferencesBuilder(SearchDataSource environment2, int caseIndex)
    {
        this.caseIndex = caseIndex;
        this.environment = environment2;
    }
    
    @Override
    public final Object apply(Object obj) 
    {
        // apply returns this same unit object in every case, so callers get no data back.
        UnitResult unit = UnitResult.INSTANCE;
        SearchDataSource environment = this.environment;
        
        switch(this.caseIndex)
        {
            case 0:
                BottomSheet sheet1 = (BottomSheet) obj;
                
                sheet1.expanded = false;
                sheet1.titlebar = true;
                
                // A value of -1 means no suggestion engine is stored, and then the switch is shown
                // off.
                int engine = environment.preferences.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1);
                boolean isSet = engine != -1;
                
                Context context = sheet1.context;
                
                sheet1.setTitle(context.getText(R.string.pref_category_search));
                
                // If the feature is unset the row shows the feature description; engine 0 shows
                // the Google label and engine 1 the DuckDuckGo label.
                int desc = 0;
                
                if(!isSet)
                {
                    desc = R.string.web_search_suggestions_description;
                }
                else if(engine == 0)
                {
                    desc = R.string.pref_google;
                }
                else if(engine == 1)
                {
                    desc = R.string.pref_duckduckgo;
                }
                // The switch is checked only when an engine is stored, and a change is handled by
                // SearchAction mode 1.
                SheetHelpers.addSwitchItem(
                    sheet1,
                    new Object(),
                    context.getText(R.string.web_search_suggestions),
                    context.getText(desc),
                    sheet1.resolveIcon(R.drawable.ic_ip_act_travel_explore),
                    new SearchAction(environment, 1),
                    isSet,
                    416
                );
                boolean enabled = environment.sesame.isEnabled();
                // The missing-permission text appears only when contact search is on but
                // READ_CONTACTS is not granted; in every other case the row shows the fixed string
                // resource.
                SheetHelpers.addSwitchItem(
                    sheet1,
                    new Object(),
                    context.getText(R.string.contact_search),
                    enabled && !((PermissionChecker)environment.permissions).hasPermission("android.permission.READ_CONTACTS") ? context.getText(R.string.missing_permission) : context.getString(NPFog.d(2141458038)),
                    sheet1.resolveIcon(R.drawable.ic_ip_act_user_circled),
                    new SearchAction(environment, 2),
                    enabled,
                    416
                );
                
                IntegrationSettings integration = (IntegrationSettings) environment.integration;
                // The Sesame integration row is added only when the integration's feature flag
                // allows it.
                if(integration.features.sesameEnabled)
                {
                    // The enabled state is read once here and passed into the toggle action, so
                    // the action starts from the state shown on the switch.
                    boolean integrationEnabled = integration.isEnabled();
                    SheetHelpers.addSwitchItem(
                        sheet1,
                        new Object(),
                        context.getText(R.string.pref_sesame_integration),
                        context.getText(R.string.pref_sesame_integration_summary),
                        sheet1.resolveIcon(R.drawable.ic_ip_app_ninja_sesame_app_edge),
                        new IntegrationToggleAction(environment, integrationEnabled),
                        integrationEnabled,
                        288
                    );
                }
                SheetHelpers.addSwitchItem(
                    sheet1,
                    new Object(),
                    context.getText(R.string.smart_suggestions),
                    context.getText(R.string.smart_suggestions_description),
                    sheet1.resolveIcon(R.drawable.ic_ip_act_clean_up),
                    new SearchAction(environment, 3),
                    environment.preferences.getBoolean("dralalio.launcher.key.ENABLE_EMPTY_SEARCH_SUGGESTIONS", true),
                    416
                );
                // The calculator row is an action item, not a switch, and its description is
                // wrapped by createAddItemStatement.
                SheetHelpers.addActionItem(
                    sheet1,
                    new Object(),
                    context.getText(R.string.calculator),
                    SheetHelpers.createAddItemStatement(sheet1, context.getText(R.string.calculator_description)),
                    sheet1.resolveIcon(R.drawable.ic_ip_cat_calculator),
                    new ObjectFactory(22),
                    false,
                    976
                );
                SheetHelpers.addSwitchItem(
                    sheet1,
                    new Object(),
                    context.getText(R.string.pref_search_gesture),
                    context.getText(R.string.pref_search_gesture_summary),
                    sheet1.resolveIcon(R.drawable.ic_ip_act_arrow_upward),
                    new SearchAction(environment, 4),
                    environment.preferences.getBoolean("dralalio.launcher.key.HOME_SEARCH", true),
                    416
                );
                
                break;
            
            case 1:
                DialogBuilder dialog1 = (DialogBuilder) obj;
                
                dialog1.setTitle(dialog1.context.getText(R.string.contact_search));
                dialog1.actionStarted = true;
                
                SpannableStringBuilder str = new SpannableStringBuilder();
                
                str.append(dialog1.context.getText(R.string.contact_search_description));
                // Two newlines put the permission details in their own paragraph below the
                // description.
                str.append('\n').append('\n').append(dialog1.context.getText(R.string.permission_details_contacts));
                
                IntentLauncher.setContent(dialog1, str, 6);
                
                // The current enabled state goes to the toggle callback so it knows what the row
                // shows.
                boolean isEnabled = environment.sesame.isEnabled();
                ToggleCallback cb = new ToggleCallback(isEnabled, environment, null);
                ClickCallback cb2 = new ClickCallback(environment, null);
                IntentLauncher.addToggleRow(dialog1, environment.icon, environment.title, isEnabled, cb, cb2, 8);
                
                break;
            
            default:
                BottomSheet sheet2 = (BottomSheet) obj;
                
                Context context2 = sheet2.context;
                sheet2.setTitle(context2.getText(R.string.web_search_suggestions));
                sheet2.key = "webSearchSuggestions";
                SheetHelpers.addMessage(sheet2, context2.getText(R.string.web_search_suggestions_description_sentence), 14);
                
                // The choices are listed in a fixed order: entry -1, then 0, then 1.
                EngineItem e2 = environment.engines.get(-1);
                EngineRegistry regs = environment.engines;
                ArrayList<EngineItem> engineList = ArrayUtils.toList(new EngineItem[]{
                    e2,
                    regs.get(0),
                    regs.get(1)
                });
                
                // The same key as in case 0; -1 when nothing is stored.
                int engineId = environment.preferences.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1);
                
                for(EngineItem ei : engineList)
                {
                    // Exactly the entry whose id matches the stored value is checked; with nothing
                    // stored, the -1 entry is checked.
                    boolean selected = ei.id == engineId;
                    SheetHelpers.addCheckboxItem(sheet2, ei.id, context2.getText(ei.labelRes), null, new IconDrawableCoroutine(ei.iconValue, ei.iconKind, null), null, null,
                            selected, false, null, null, 948);
                }
                
                // The picked entry is handled by SearchAction mode 0.
                SheetHelpers.setTextAction(sheet2, new SearchAction(environment, 0));
                break;
        }
        
        return unit;
    }
}
