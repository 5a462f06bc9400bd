/*
 * Runs one of many small callbacks, chosen by the kind given to the constructor. apply casts its
 * argument to the type that branch expects and returns UnitResult.INSTANCE, except for the
 * branches that compute a value: lowercasing, a power formula, a spannable label and the default
 * Boolean. Several branches add pieces of a date/time-style label to a LabelWriter. Others
 * configure dialogs and a bottom sheet, or add primitives to a ShapeBuilder. Some branches create
 * new EventAction instances of kinds 5, 6 and 7 as nested callbacks, so those kinds are reached
 * through other branches too. Passing an argument of the wrong type fails with ClassCastException
 * at the cast.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import java.util.Locale;

import np.NPFog;

public final class EventAction implements ObjectFunction {
    /**
     * Picks the branch in apply; any value other than 0 through 28 reaches the default branch.
     */
    public final int kind;

    public EventAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Shared result for the branches that act only by side effect.
        UnitResult unitResult = UnitResult.INSTANCE;
        switch (this.kind) {
            case 0:
                ((LabelWriter) obj).add(new Wrapper(new ModeSource(Mode.DEFAULT)));
                return unitResult;
            // Kinds 1 and 14 append the same '-' character, and kinds 2 and 15 append the same '
            // ', so either kind of a pair gives the same output.
            case 1:
                CoroutineLauncher3.appendChar((LabelWriter) obj, '-');
                return unitResult;
            case 2:
                CoroutineLauncher3.appendChar((LabelWriter) obj, ' ');
                return unitResult;
            case 3:
                LabelWriter emitter = (LabelWriter) obj;
                // Dereferencing the writer makes a null argument fail here with
                // NullPointerException, before anything is added.
                emitter.getClass();
                emitter.add(new Wrapper(new DefaultSource()));
                return unitResult;
            case 4:
                ((LabelWriter) obj).flush();
                return unitResult;
            case 5:
                CoroutineLauncher3.appendChar((LabelWriter) obj, ',');
                return unitResult;
            case 6:
                SheetHelpers.emitLabel((LabelWriter) obj, ", ");
                return unitResult;
            case 7:
                LabelWriter emitter2 = (LabelWriter) obj;
                // The setting is read on each call, and when it is null nothing is appended, so
                // the writer is left unchanged.
                Setting setting = (Setting) SettingsHolder.lazy.getValue();
                emitter2.getClass();
                if (setting != null) {
                    emitter2.addRaw(setting.data);
                }
                return unitResult;
            case 8:
                LabelWriter emitter3 = (LabelWriter) obj;
                ValueHolder holder = SafeInts.holder;
                return unitResult;
            case 9:
                LabelWriter emitter4 = (LabelWriter) obj;
                // The ':' is appended before close is called, so the separator is part of what the
                // writer has when it closes.
                CoroutineLauncher3.appendChar(emitter4, ':');
                emitter4.close();
                return unitResult;
            case 10:
                SheetHelpers.emitLabel((LabelWriter) obj, "UT");
                return unitResult;
            case 11:
                SheetHelpers.emitLabel((LabelWriter) obj, "Z");
                return unitResult;
            case 12:
                // The nested kind-7 action given here appends the current setting's raw data when
                // a setting exists.
                CoroutineLauncher3.appendWithFormatter((LabelWriter) obj, "GMT", new EventAction(7));
                return unitResult;
            case 13:
                LabelWriter emitter5 = (LabelWriter) obj;
                Zone zone = Zone.DEFAULT;
                emitter5.getClass();
                emitter5.add(new Wrapper(new ZoneSource(zone)));
                // Kind 5 appends a single ',' and kind 6 emits ", ". Both are handed to appendAll
                // after the zone source is added.
                CoroutineLauncher3.appendAll(emitter5, new ObjectFunction[]{new EventAction(5)}, new EventAction(6));
                return unitResult;
            case 14:
                CoroutineLauncher3.appendChar((LabelWriter) obj, '-');
                return unitResult;
            case 15:
                CoroutineLauncher3.appendChar((LabelWriter) obj, ' ');
                return unitResult;
            case 16:
                Closer.closeWith((LabelWriter) obj, 2);
                return unitResult;
            case 17:
                // The argument must be a ShapeBuilder; it gets exactly two primitives in the order
                // shown.
                ShapeBuilder shapeBuilder = (ShapeBuilder) obj;
                // A slow rise and a quick fall, both at intensity 0.1.
                shapeBuilder.addPrimitive(0.1f, 5, 0);
                shapeBuilder.addPrimitive(0.1f, 6, 0);
                return unitResult;
            case 18:
                View view = (View) obj;
                WallpaperCollectionActivity.Companion companion2 = WallpaperCollectionActivity.Companion;
                ToastUtils.openUrl(view.getContext(), "https://help.appdocs.example/article/59-klwp-integration");
                return unitResult;
            case 19:
                // Builds a weather-location dialog with a title, a tag string, a primary button
                // and a null cancel button.
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                BaseLauncherActivity baseLauncherActivity = dialogBuilder.context;
                dialogBuilder.setTitle(baseLauncherActivity.getText(R.string.weather_location));
                dialogBuilder.tag = "WEATHER_LOCATION";
                IntentLauncher.addPrimaryButton(dialogBuilder, StringUtils.formatString(baseLauncherActivity, R.string.weather_location_notice, dialogBuilder, 6, R.string.button_okay), null, false, false, null, 62);
                dialogBuilder.setCancelButton(null);
                return unitResult;
            case 20:
                // Unlike kind 19, this dialog has no title call; the title and message go in
                // through DialogMessages.build as the body.
                DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                BaseLauncherActivity baseLauncherActivity2 = dialogBuilder2.context;
                IntentLauncher.addBody(dialogBuilder2, DialogMessages.build(baseLauncherActivity2, R.string.turn_on_location_title, dialogBuilder2, R.string.turn_on_location_message), 6);
                IntentLauncher.addPrimaryButton(dialogBuilder2, baseLauncherActivity2.getText(R.string.button_change_settings), null, false, false, new DialogOptions(3, 3, null), 30);
                dialogBuilder2.setCancelButton(null);
                return unitResult;
            case 21:
                // Locale.ROOT makes the result the same on every device; with a Turkish default
                // locale, for example, "I" would otherwise lowercase to a dotless i.
                return ((String) obj).toLowerCase(Locale.ROOT);
            case 22:
                // Computes x^1.5 × 2.5. For example, 4.0 gives 8.0 × 2.5 = 20.0. A null argument
                // throws NullPointerException when it is unboxed.
                return Math.pow((Double) obj, 1.5d) * (1 + 1.5d);
            case 23:
                DialogBuilder dialogBuilder3 = (DialogBuilder) obj;
                IntentLauncher.setIcon(dialogBuilder3, R.drawable.ic_ip_act_shield, 2);
                Context context = dialogBuilder3.context;
                // The title is a format string that takes the app-usage-tracking title text as its
                // single argument.
                dialogBuilder3.setTitle(context.getString(NPFog.d(2141458318), new Object[]{context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_title)}));
                IntentLauncher.addBody(dialogBuilder3, context.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_description), 6);
                IntentLauncher.addPrimaryButton(dialogBuilder3, context.getText(R.string.button_grant_permission), null, false, false, null, 62);
                // This dialog offers both grant and decline buttons, unlike the single-button
                // dialogs in the other branches.
                IntentLauncher.addSecondaryButton(dialogBuilder3, context.getText(R.string.button_no_thanks), null, 6);
                return unitResult;
            case 24:
                BottomSheet bottomSheet = (BottomSheet) obj;
                Context context2 = bottomSheet.context;
                bottomSheet.setTitle(context2.getText(R.string.digital_wellbeing_initiative));
                bottomSheet.iconRes = R.drawable.ic_ip_act_sapling;
                bottomSheet.tintIcon = true;
                bottomSheet.showDivider = true;
                // The two texts are joined with a space through string concatenation, which calls
                // toString and so keeps only their plain characters.
                SheetHelpers.addMessage(bottomSheet, context2.getText(R.string.wellbeing_initiative_thank_you) + " " + ((Object) context2.getText(R.string.wellbeing_initiative_contribution)), 14);
                // The results item and the terms item wrap their descriptions with
                // createAddItemStatement and take an ActionFactory callback (10 and 11). The plans
                // item between them has a plain description and a null action.
                SheetHelpers.addActionItem(bottomSheet, new Object(), context2.getText(R.string.wellbeing_initiative_v2_migration_results_title), SheetHelpers.createAddItemStatement(bottomSheet, context2.getText(R.string.wellbeing_initiative_v2_migration_results_description)), bottomSheet.resolveIcon(R.drawable.ic_ip_act_search), new ActionFactory(10), false, 976);
                SheetHelpers.addActionItem(bottomSheet, new Object(), context2.getText(R.string.wellbeing_initiative_v2_migration_plans_title), context2.getText(R.string.wellbeing_initiative_v2_migration_plans_description), bottomSheet.resolveIcon(R.drawable.ic_ip_act_clean_up), null, false, 880);
                SheetHelpers.addActionItem(bottomSheet, new Object(), context2.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_title), SheetHelpers.createAddItemStatement(bottomSheet, context2.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_description)), bottomSheet.resolveIcon(R.drawable.ic_ip_act_file), new ActionFactory(11), false, 976);
                SheetHelpers.addMessage(bottomSheet, context2.getText(R.string.wellbeing_initiative_v2_migration_continue_participation_prompt), 14);
                SheetHelpers.addMessageWithAction(bottomSheet, context2.getText(R.string.button_sure), null, 6);
                bottomSheet.addSecondaryButton(context2.getText(R.string.button_no_thanks), null);
                return unitResult;
            case 25:
                DialogBuilder dialogBuilder4 = (DialogBuilder) obj;
                BaseLauncherActivity baseLauncherActivity3 = dialogBuilder4.context;
                dialogBuilder4.setTitle(baseLauncherActivity3.getText(R.string.thank_you));
                IntentLauncher.setIcon(dialogBuilder4, R.drawable.ic_ip_act_heart, 2);
                IntentLauncher.addPrimaryButton(dialogBuilder4, StringUtils.formatString(baseLauncherActivity3, R.string.wellbeing_initiative_thank_you, dialogBuilder4, 6, R.string.button_okay), null, false, false, null, 62);
                return unitResult;
            case 26:
                DialogBuilder dialogBuilder5 = (DialogBuilder) obj;
                BaseLauncherActivity baseLauncherActivity4 = dialogBuilder5.context;
                dialogBuilder5.setTitle(baseLauncherActivity4.getText(R.string.are_you_sure));
                IntentLauncher.setIcon(dialogBuilder5, R.drawable.ic_ip_act_sapling, 2);
                // The primary button text comes from the discontinued-version notice, formatted
                // with the confirm label.
                IntentLauncher.addPrimaryButton(dialogBuilder5, StringUtils.formatString(baseLauncherActivity4, R.string.wellbeing_initiative_v2_migration_old_version_discontinued_notice, dialogBuilder5, 6, R.string.button_confirm), null, false, false, null, 62);
                dialogBuilder5.setCancelButton(null);
                return unitResult;
            case 27:
                ((Resettable) obj).reset();
                return unitResult;
            case 28:
                Context context3 = (Context) obj;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                DrawableSpan.Companion.getClass();
                // The drawable span covers the single space placeholder, so the launcher icon
                // shows in place of that character.
                spannableStringBuilder.append(" ", DrawableSpan.drawable(context3, R.drawable.ic_ip_app_dralalio_launcher), 0);
                // 8239 is U+202F, a narrow no-break space, which keeps the icon and the following
                // text on the same line.
                spannableStringBuilder.append((char) 8239);
                spannableStringBuilder.append((CharSequence) context3.getString(NPFog.d(2141457421)));
                // Returns the built CharSequence instead of UnitResult, so callers of kind 28 get
                // the label itself.
                return spannableStringBuilder;
            default:
                // The cast fails for anything that is not a Marker6; otherwise the result is
                // always TRUE.
                Marker6 marker6 = (Marker6) obj;
                return Boolean.TRUE;
        }
    }
}
