/*
 * Fills a BottomSheet with private-space content chosen by variant. Variant 0 builds a settings
 * sheet: a hide switch and, only when FeatureFlags.enabled, an extra settings action. Any other
 * variant builds an explanation sheet: two information rows, a hint message that starts with an
 * icon, and enable/disable buttons. Both paths read the current state from viewModel.enabled and
 * return UnitResult.INSTANCE.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

import np.NPFog;

public final class PrivateSpaceSettingsAction implements ObjectFunction {
    public final int variant;
    public final SettingsViewModel viewModel;

    public PrivateSpaceSettingsAction(SettingsViewModel viewModel2, int i) {
        this.variant = i;
        this.viewModel = viewModel2;
    }

    @Override
    public final Object apply(Object obj) {
        // Only 0 has its own case; every other value, including negatives, falls to default.
        switch (this.variant) {
            case 0:
                BottomSheet bottomSheet = (BottomSheet) obj;
                Context context = bottomSheet.context;
                bottomSheet.setTitle(context.getText(R.string.private_space_settings));
                // A new Object serves as the item id, so ids from separate calls are never
                // identical.
                Object sheetItemId = new Object();
                CharSequence text = context.getText(R.string.hide_private_space);
                CharSequence text2 = context.getText(R.string.hide_private_space_hint);
                Drawable icon = bottomSheet.resolveIcon(R.drawable.ic_ip_act_eye_crossed);
                SettingsViewModel settingsViewModel = this.viewModel;
                settingsViewModel.getClass();
                Object property = SettingsViewModel.properties[0];
                // Unboxing throws NullPointerException if enabled holds null; the switch starts
                // from this current value.
                boolean booleanValue = ((Boolean) settingsViewModel.enabled.getValue()).booleanValue();
                SettingsViewModel settingsViewModel2 = this.viewModel;
                // LambdaDispatcher wraps the same view model, so switch changes act on the state
                // read above.
                SheetHelpers.addSwitchItem(bottomSheet, sheetItemId, text, text2, icon, new LambdaDispatcher(3, settingsViewModel), booleanValue, 416);
                // Read on every call, so the extra action follows the flag's value at build time.
                if (FeatureFlags.enabled) {
                    SheetHelpers.addActionItem(bottomSheet, new Object(), context.getText(R.string.private_space_more_settings), null, bottomSheet.resolveIcon(R.drawable.ic_ip_act_settings), new ActionDispatcher2(16, settingsViewModel2), false, 980);
                }
                return UnitResult.INSTANCE;
            default:
                BottomSheet bottomSheet2 = (BottomSheet) obj;
                Context context2 = bottomSheet2.context;
                bottomSheet2.setTitle(context2.getText(R.string.hide_private_space));
                Object itemId = new Object();
                CharSequence text3 = context2.getText(R.string.hide_private_space_explanation_title);
                CharSequence text4 = context2.getText(R.string.hide_private_space_explanation_description);
                Drawable icon2 = bottomSheet2.resolveIcon(R.drawable.ic_ip_act_eye_crossed);
                // Both explanation rows pass null where the settings sheet passes an action
                // dispatcher.
                SheetHelpers.addActionItem(bottomSheet2, itemId, text3, text4, icon2, null, false, 880);
                Object itemId2 = new Object();
                CharSequence text5 = context2.getText(R.string.hide_private_space_access_explanation_title);
                CharSequence text6 = context2.getText(R.string.hide_private_space_access_explanation_description);
                Drawable icon3 = bottomSheet2.resolveIcon(R.drawable.ic_ip_act_lock);
                SheetHelpers.addActionItem(bottomSheet2, itemId2, text5, text6, icon3, null, false, 880);
                Drawable drawable2 = context2.getDrawable(NPFog.d(2143162052));
                DrawableSpan drawableSpan = new DrawableSpan(drawable2, 1.8f, true);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // The icon span is appended before the hint text, so the icon leads the message.
                SpanHelper.append(spannableStringBuilder, drawableSpan);
                spannableStringBuilder.append(context2.getText(R.string.hide_private_space_system_setting_hint));
                SheetHelpers.addMessage(bottomSheet2, spannableStringBuilder, 12);
                SettingsViewModel settingsViewModel3 = this.viewModel;
                settingsViewModel3.getClass();
                Object property2 = SettingsViewModel.properties[0];
                // The buttons start from the current enabled value, and ToggleLambda is given the
                // same view model.
                bottomSheet2.addEnableDisableButtons(((Boolean) settingsViewModel3.enabled.getValue()).booleanValue(), null, new ToggleLambda(settingsViewModel3, null, 3));
                return UnitResult.INSTANCE;
        }
    }
}
