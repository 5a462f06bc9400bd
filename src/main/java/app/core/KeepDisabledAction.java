/*
 * Fills a DialogBuilder for a disabled feature: the title from a string resource, an optional
 * message, the owner's content view, and a keep-disabled button. apply receives the builder as an
 * Object and returns UnitResult.VALUE once the builder is set up.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

public final class KeepDisabledAction implements ObjectFunction {
    public final int titleRes;
    public final int messageRes;
    public final DisabledFeature owner;

    public KeepDisabledAction(int titleRes, int messageRes, DisabledFeature owner) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object arg) {
        DialogBuilder builder = (DialogBuilder) arg;
        Context context = builder.context;
        CharSequence charSequence = context.getText(titleRes);
        builder.setTitle(charSequence);
        // Marks the dialog as cancelable.
        builder.cancelable = true;
        // a message is optional; 0 means none
        if (messageRes != 0) {
            CharSequence charSequence2 = context.getText(messageRes);
            IntentLauncher.setMessage(builder, charSequence2, 6);
        }
        builder.setContent(owner.content, false);
        charSequence = context.getText(R.string.button_keep_disabled);
        // The keep-disabled button is the only button this action adds.
        IntentLauncher.addButton(builder, charSequence, null,
                6);
        return UnitResult.VALUE;
    }

}
