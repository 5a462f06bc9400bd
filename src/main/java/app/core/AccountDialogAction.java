/*
 * Fills a DialogBuilder passed to apply with one of two account dialogs, chosen by kind: kind 0
 * builds the add-email prompt, and any other value builds the forced sign-out error dialog. Both
 * variants wire their buttons to callbacks that share the same EmailVerifier held in controller,
 * and both return UnitResult.INSTANCE.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

public final class AccountDialogAction implements ObjectFunction {
    public final int kind;
    public final EmailVerifier controller;

    /**
     * Takes the verifier from the tag, so the dialog callbacks act on the tag's verifier.
     */
    public AccountDialogAction(DefaultTag tag, int kind) {
        this(tag.verifier, kind);
    }

    public AccountDialogAction(EmailVerifier controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object apply(Object obj) {
        EmailVerifier emailVerifier;
        Object result;
        // Only 0 selects the add-email dialog; every other kind, negative or large, falls through
        // to the sign-out branch.
        switch (this.kind) {
            case 0:
                DialogBuilder dialog = (DialogBuilder) obj;
                IntentLauncher.setIcon(dialog, R.drawable.ic_ip_act_mail, 2);
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.account_add_email_dialog_title));
                String message = DialogMessageFactory.buildMessage(dialog.context, R.string.concatenation_double_newline, R.string.account_add_email_dialog_text, R.string.account_add_email_dialog_text_disclaimer, null, null, 24);
                IntentLauncher.setMessage(dialog, message, 6);
                CharSequence actionText = context.getText(R.string.account_add_email);
                emailVerifier = this.controller;
                // The action button and the cancel button both get a SuspendTaskLambda on the same
                // verifier, told apart by variants 0 and 1.
                IntentLauncher.addActionButton(dialog, actionText, null, false, false, new SuspendTaskLambda(emailVerifier, null, 0), 30);
                dialog.setCancelButton(new SuspendTaskLambda(emailVerifier, null, 1));
                result = UnitResult.INSTANCE;
                break;
            default:
                DialogBuilder signOutDialog = (DialogBuilder) obj;
                BaseLauncherActivity resourceContext = signOutDialog.context;
                // The error text is built from a title resource and a message resource, then set
                // as the dialog message.
                String errorMessage = DialogMessages.buildErrorMessage(resourceContext, R.string.account_force_sign_out_error_title, signOutDialog, R.string.account_force_sign_out_error_message);
                IntentLauncher.setMessage(signOutDialog, errorMessage, 6);
                CharSequence forceSignOutButton = resourceContext.getText(R.string.account_force_sign_out_button);
                emailVerifier = this.controller;
                // Confirming uses SignOutClickListener variant 1, while cancelling runs
                // SuspendTaskLambda variant 2 on the same verifier.
                IntentLauncher.addActionButton(signOutDialog, forceSignOutButton, null, false, false, new SignOutClickListener(emailVerifier, null, 1), 30);
                IntentLauncher.addCancelButton(signOutDialog, resourceContext.getText(R.string.button_cancel), new SuspendTaskLambda(emailVerifier, null, 2), 2);
                result = UnitResult.INSTANCE;
                break;
        }
        return result;
    }
}
