/*
 * Builds the content of one dialog or bottom sheet, or computes a string, depending on the option
 * number fixed at construction. apply casts the receiver to the type that option expects
 * (DialogBuilder, BottomSheet or IndexRange). It then fills in title, message and buttons from
 * string resources and inserts the stored type string where that option needs it. Dialog-building
 * options return the shared UnitResult instance. Option 8 returns a substring of type, and any
 * other unknown option returns type itself.
 */
package app.core;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import dralalio.launcher.R;

import np.NPFog;

/**
 * Both fields are final and apply only reads them, so one instance can be applied again to a fresh
 * receiver with the same result.
 */
public final class DialogAction implements ObjectFunction {
    // Selects which dialog content or value this action produces.
    public final int option;
    /**
     * Text the chosen option places into its output, whether as a format argument, a title, a
     * message, a link action input or a substring source; null when the one-argument constructor
     * is used.
     */
    public final String type;

    public DialogAction(int option) {
        // Leaves type null, which suits only options that never read it; the default case then
        // returns null.
        this(null, option);
    }

    public DialogAction(String type, int option) {
        this.option = option;
        this.type = type;
    }

    @Override
    public final Object apply(Object receiver) {
        UnitResult done = UnitResult.INSTANCE;
        String type = this.type;
        // Each case casts receiver to a different type, so the caller must pair the option with a
        // matching receiver or a ClassCastException is thrown.
        switch (option) {
            case 0:
                {
                    DialogBuilder dialog = (DialogBuilder) receiver;
                    BaseLauncherActivity context = dialog.context;
                    dialog.setTitle(context.getText(R.string.backup_restore_failed));
                    // The failure text is formatted with two string arguments: type and the
                    // literal extension ".nlb".
                    IntentLauncher.setMessage(dialog,
                            TextFormat.getFormattedText(context,
                            R.string.backup_restore_failed_cause_invalid_extension,
                            new StringArg(type), new StringArg(".nlb")), 6);
                    IntentLauncher.addButton(dialog, context.getText(R.string.button_okay), null, false, false, null,
                            62);
                    return done;
                }
            case 1:
                {
                    // Option 1 targets a BottomSheet rather than a DialogBuilder and adds, in this
                    // order, a prompt naming type, an override description, a confirm action and a
                    // cancel button.
                    BottomSheet dialog = (BottomSheet) receiver;
                    BaseLauncherActivity context = dialog.context;
                    dialog.setTitle(context.getText(R.string.restore_backup));
                    SheetHelpers.addMessage(dialog,
                            TextFormat.getFormattedText(context, R.string.restore_backup_confirmation_prompt,
                            new StringArg(type)), 14);
                    SheetHelpers.addMessage(dialog,
                            context.getText(R.string.backup_restore_dialog_item_override_description), 14);
                    SheetHelpers.addMessageWithAction(dialog, context.getText(R.string.button_confirm), null, 6);
                    dialog.addSecondaryButton(context.getText(R.string.button_cancel), null);
                    return done;
                }
            case 2:
                {
                    DialogBuilder dialog = (DialogBuilder) receiver;
                    // In options 2 and 3 the type string becomes the title, and the message is
                    // set just before the button.
                    dialog.setTitle(type);
                    IntentLauncher.setMessage(dialog, dialog.context.getText(R.string.backup_restore_failed_cause_invalid_file), 6);
                    IntentLauncher.addButton(dialog, dialog.context.getText(R.string.button_okay), null,
                            false, false, null, 62);
                    return done;
                }
            case 3:
                {
                    DialogBuilder dialog = (DialogBuilder) receiver;
                    dialog.setTitle(type);
                    IntentLauncher.setMessage(dialog, dialog.context.getText(R.string.backup_restore_failed_cause_invalid_user), 6);
                    IntentLauncher.addButton(dialog, dialog.context.getText(R.string.button_okay), null,
                            false, false, null, 62);
                    return done;
                }
            case 4:
                {
                    DialogBuilder dialog = (DialogBuilder) receiver;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.error_unknown));
                    // Here type is shown verbatim as the whole message body, under a generic
                    // unknown-error title.
                    IntentLauncher.setMessage(dialog, type, 6);
                    IntentLauncher.addButton(dialog, context.getText(R.string.button_okay), null, false, false, null,
                            62);
                    return done;
                }
            case 5:
                {
                    DialogBuilder dialog = (DialogBuilder) receiver;
                    // The same type string feeds both the preview model and the binder that fills
                    // the shortcut preview layout.
                    PreviewModel preview = new PreviewModel(type, null);
                    dialog.setContentView(R.layout.dialog_content_shortcut_preview,
                            new PreviewContentBinder(preview, type));
                    IntentLauncher.addButton(dialog,
                            DialogMessages.buildMessage(dialog.context,
                            R.string.account_login_success_dialog_title, dialog, R.string.button_great), null, true,
                            false, null, 58);
                    return done;
                }
            case 6:
                {
                    DialogBuilder dialog = (DialogBuilder) receiver;
                    Context context = dialog.context;
                    dialog.setTitle(context.getString(NPFog.d(2141457709)));
                    IntentLauncher.setIcon(dialog, R.drawable.ic_ip_act_ic_fluent_gift, 2);
                    // The message is assembled as spannable text so the inserted part keeps its
                    // styling inside the surrounding resource text.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    Object[] args = {type};
                    SpannableString string = SpannableString.valueOf(context.getString(NPFog.d(2141457705), args));
                    // StyleSpan(1) is Typeface.BOLD and 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so
                    // the entire string formatted from type is bold before it is embedded.
                    string.setSpan(new StyleSpan(1), 0, string.length(), 17);
                    builder.append(TextFormat.getSpannedText(context,
                            R.string.invite_gift_dialog_message, string));
                    // SpannedString makes an immutable copy of the builder's text together with
                    // its spans.
                    IntentLauncher.setMessage(dialog, new SpannedString(builder), 6);
                    IntentLauncher.addButton(dialog, context.getText(R.string.invite_gift_dialog_confirm), null,
                            false, false, null, 62);
                    // A second button gives the user a way to postpone instead of confirming.
                    IntentLauncher.addSecondaryButton(dialog, context.getText(R.string.button_maybe_later), null, 6);
                    return done;
                }
            case 7:
                {
                    DialogBuilder dialog = (DialogBuilder) receiver;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.error_unknown));
                    Object[] args = {type};
                    // Unlike option 4, type is formatted into a resource string here rather than
                    // shown as is.
                    IntentLauncher.setMessage(dialog, context.getString(NPFog.d(2141457130), args), 6);
                    IntentLauncher.addButton(dialog, context.getText(R.string.button_okay), null, false, false, null,
                            62);
                    return done;
                }
            case 8:
                {
                    IndexRange range = (IndexRange) receiver;
                    // IndexRange.last is inclusive while subSequence's end is exclusive, hence the
                    // +1; for type "abcdef" with first 1 and last 3, end is 4 and the result is
                    // "bcd".
                    int end = range.last + 1;
                    return type.subSequence(range.first, end).toString();
                }
            case 9:
                {
                    DialogBuilder dialog = (DialogBuilder) receiver;
                    dialog.setTitle(dialog.context.getText(R.string.analytics_request_data_successful_title));
                    IntentLauncher.setMessage(dialog, dialog.context.getText(R.string.analytics_request_data_successful_summary), 6);
                    // The open-link button carries an OpenLinkAction built from type, so type
                    // supplies the target of that action.
                    IntentLauncher.addButton(dialog, dialog.context.getText(R.string.button_open_link),
                            null, false, false, new OpenLinkAction(type, null, 1), 30);
                    // Clears the builder's dismiss listener, so dismissing this dialog triggers no
                    // extra callback.
                    dialog.setOnDismissListener(null);
                    return done;
                }
            default:
                {
                    // Any option outside 0 to 9 returns the stored string unchanged.
                    return type;
                }
        }
    }
}
