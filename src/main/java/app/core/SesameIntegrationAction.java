/*
 * Fills a dialog builder with the integration prompt: a title, an image, a message and buttons.
 * Their content depends on whether the companion app is installed, whether the integration is
 * enabled or already enabled, and whether permission is held. The primary button is keep-enabled,
 * enable or an options list when the app is installed, and a learn-more link when it is not. The
 * secondary button is disable when already enabled, otherwise keep-disabled.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

import java.lang.ref.WeakReference;

import np.NPFog;

public final class SesameIntegrationAction implements ObjectFunction {
    public final IntegrationSettings settings;
    public final boolean enabled;
    public final boolean alreadyEnabled;
    public final boolean hasPermission;
    public final WeakReference holderRef;

    public SesameIntegrationAction(IntegrationSettings settings2, boolean enabled2, boolean alreadyEnabled2, boolean hasPermission2, WeakReference holderRef2) {
        this.settings = settings2;
        this.enabled = enabled2;
        this.alreadyEnabled = alreadyEnabled2;
        this.hasPermission = hasPermission2;
        this.holderRef = holderRef2;
    }

    @Override
    public final Object apply(Object value) {
        // The value must be a DialogBuilder, or the cast throws ClassCastException.
        DialogBuilder dialog = (DialogBuilder) value;
        BaseLauncherActivity activity = dialog.context;
        dialog.setTitle(activity.getText(R.string.pref_sesame_integration));
        dialog.actionStarted = true;
        dialog.setContentView(R.layout.dialog_content_large_image, new ImageSpec(R.drawable.sesame_x_launcher, 1));
        IntegrationSettings settingsViewModel = this.settings;
        if (settingsViewModel.sesame.installed) {
            CharSequence explanation = activity.getText(R.string.sesame_integration_explanation);
            SpannableStringBuilder content = new SpannableStringBuilder();
            content.append(explanation);
            content.append('\n');
            Drawable prefsIcon = activity.getDrawable(NPFog.d(2143161442));
            DrawableSpan icon = new DrawableSpan(prefsIcon, 1.2f, true);
            // Captured before the placeholder is appended, so the icon span covers exactly that
            // one character.
            int start = content.length();
            CharSequence linkText = activity.getText(R.string.button_learn_more);
            int clickStart = start;
            // The "?" is only a placeholder drawn over by the DrawableSpan, and the no-break space
            // keeps the icon beside the link text.
            content.append("?").append('\u202f'); // narrow no-break space
            content.append(linkText);
            // The link starts after the placeholder and space; for example, start 40 and a
            // 10-character label give a click span from 42 to 52.
            int clickEnd = clickStart + 2 + linkText.length();
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the span start would join
            // the span.
            content.setSpan(new ClickSpan(new ListWrapperRunnable(activity, 7, "https://help.app.example/article/20-sesame-integration")), clickStart + 2, clickEnd, 17);
            content.setSpan(icon, start, start + 1, 17);
            // The permission note is added only when the integration is enabled and permission is
            // held.
            if (this.enabled && this.hasPermission) {
                content.append('\n');
                content.append(activity.getText(R.string.sesame_integration_permission));
                content.append(' ');
                Object[] objArr = {activity.getString(NPFog.d(2141457327))};
                content.append(activity.getString(NPFog.d(2141457050), objArr));
            }
            IntentLauncher.setMessage(dialog, content, 4);
            // This reads the field, since no local shadows it. Keep-enabled has no action, while
            // enable gets a ToggleAction2 with mode 0; disable below uses mode 1.
            if (enabled) {
                if (this.alreadyEnabled) {
                    IntentLauncher.addButton(dialog, activity.getText(R.string.button_keep_enabled), null, false, false, null, 62);
                } else {
                    IntentLauncher.addButton(dialog, activity.getText(R.string.button_enable), null, false, false, new ToggleAction2(settingsViewModel, this.holderRef, null, 0), 30);
                }
            } else {
                // When the integration is not enabled, the options come from the settings keys and
                // this branch adds no primary button.
                ClockStore optionFolder = settingsViewModel.keys;
                boolean enabled2 = false;
                dialog.setOptionsFrom(optionFolder, enabled2);
            }
        } else {
            // Without the app installed, the explanation is shown with a learn-more link as the
            // primary button.
            IntentLauncher.setMessage(dialog, activity.getText(R.string.sesame_integration_explanation), 6);
            IntentLauncher.addButton(dialog, activity.getText(R.string.button_learn_more), null, false, false, new HelpLinkAction(3, 7, null), 30);
        }
        // The secondary button depends only on alreadyEnabled, whether or not the app is
        // installed.
        if (this.alreadyEnabled) {
            IntentLauncher.addSecondaryButton(dialog, activity.getText(R.string.button_disable), new ToggleAction2(settingsViewModel, this.holderRef, null, 1), 2);
        } else {
            IntentLauncher.addSecondaryButton(dialog, activity.getText(R.string.button_keep_disabled), new DisableToggleAction(this.enabled, settingsViewModel, null, 5), 2);
        }
        return UnitResult.INSTANCE;
    }

}
