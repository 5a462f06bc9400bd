/*
 * Collects the settings of one dialog before it is shown: flags, title, texts, buttons, listeners
 * and a content view, all kept in public fields. Several setters throw IllegalStateException when
 * their slot is already filled, so title, content view, negative button, dismiss listener and
 * custom content each take one value per builder. Buttons and messages are added through
 * IntentLauncher helpers that receive this builder, and the owning activity supplies strings and
 * drawables.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

import np.NPFog;

public final class DialogBuilder {
    public final HostHolder host;
    public final BaseLauncherActivity context;
    public final DialogManager dialogManager;
    public boolean autoDismiss;
    public boolean cancelableOnBack;
    public boolean cancelableOnTouchOutside;
    public boolean closeOnButton;
    public int layoutResId;
    public kotlin.jvm.functions.Function2 contentView;
    public DialogAction contentBuilder;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public CharSequence negativeButtonText;
    public SuspendFunction negativeListener;
    public kotlin.jvm.functions.Function2 dismissListener;
    public boolean hasButtons;
    public String tag;
    public boolean cancelable;
    public boolean showProgress;
    public kotlin.jvm.functions.Function2 customContent;
    public boolean checked;
    public boolean hasFooter;
    public boolean actionStarted;

    /**
     * Back-press cancelling, auto-dismiss and closing on a button start enabled; every other flag
     * starts false and every text and listener field starts null.
     */
    public DialogBuilder(HostHolder hostHolder, BaseLauncherActivity baseLauncherActivity, DialogManager dialogManager) {
        this.host = hostHolder;
        this.context = baseLauncherActivity;
        this.dialogManager = dialogManager;
        this.cancelableOnBack = true;
        this.autoDismiss = true;
        this.closeOnButton = true;
    }

    public final void setContentView(int n, kotlin.jvm.functions.Function2 dialogCallback) {
        // A non-zero layoutResId marks a content view as set, so an id of 0 does not block a later
        // call.
        if (this.layoutResId != 0) {
            throw new IllegalStateException("Dialog cannot have two content views");
        }
        this.layoutResId = n;
        this.contentView = dialogCallback;
    }

    public final void setLoadingView(SuspendFunction dialogAction) {
        // Goes through setContentView, so it throws if a content view is already set; the action
        // becomes the view callback wrapped in LoadingContent.
        int n = R.layout.dialog_content_loading_location;
        this.setContentView(n, new LoadingContent(dialogAction));
    }

    public final void addEnableToggle(boolean enable, kotlin.jvm.functions.Function2 dialogCallback, SuspendFunction dialogAction) {
        // Both buttons share the state, action and callback and differ only in the last
        // SheetButtonAction argument, 0 here and 1 below; when enabled the labels read keep
        // enabled and disable, otherwise enable and keep disabled.
        SheetButtonAction checkListener = new SheetButtonAction(enable, dialogAction, dialogCallback, null, 0);
        IntentLauncher.addButton(this, this.context.getText(enable ? R.string.button_keep_enabled : R.string.button_enable), null, false, true, checkListener, 14);
        checkListener = new SheetButtonAction(enable, dialogAction, dialogCallback, null, 1);
        IntentLauncher.addButtonWithId(this, this.context.getText(enable ? R.string.button_disable : R.string.button_keep_disabled), checkListener, 2);
    }

    public final void setNegativeButton(CharSequence charSequence, boolean close, SuspendFunction dialogAction) {
        // Throws unless no negative button text has been set yet.
        if (!((this.negativeButtonText == null ? 1 : 0) != 0)) {
            throw new IllegalStateException("Check failed.");
        }
        this.negativeButtonText = charSequence;
        this.negativeListener = dialogAction;
        // Replaces the true default set in the constructor.
        this.closeOnButton = close;
    }

    public final void setTextWithLearnMore(CharSequence charSequence, String string) {
        // Builds text, space, a "?" placeholder, a narrow no-break space and the label; for text
        // of length 5, n is 6, "?" sits at 6 and the label starts at 8, hence n + 2.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(charSequence);
        spannableStringBuilder.append(' ');
        Context context = this.context;
        Drawable drawable = context.getDrawable(NPFog.d(2143161442));
        DrawableSpan drawableSpan = new DrawableSpan(drawable, 1.2f, true);
        int n = spannableStringBuilder.length();
        CharSequence learnMore = context.getText(R.string.button_learn_more);
        spannableStringBuilder.append("?").append('\u202f').append(learnMore);
        int start = n + 2;
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE; the click span covers only the label and runs a
        // ListWrapperRunnable built from the context and the given string.
        spannableStringBuilder.setSpan(new ClickSpan(new ListWrapperRunnable(context, 7, string)), start, start + learnMore.length(), 17);
        // The "?" is drawn as the icon
        spannableStringBuilder.setSpan(drawableSpan, n, n + 1, 17);
        IntentLauncher.showMessage(this, spannableStringBuilder, 4);
    }

    public final void setTitle(CharSequence charSequence) {
        if (!(this.title == null)) {
            throw new IllegalStateException("You already set the title; it cannot be set twice.");
        }
        this.title = charSequence;
    }

    public final void setOnDismissListener(kotlin.jvm.functions.Function2 dialogCallback) {
        if (!(this.dismissListener == null)) {
            throw new IllegalStateException("Another onDialogClosed callback was already registered");
        }
        this.dismissListener = dialogCallback;
    }

    public final void setCancelButton(SuspendFunction dialogAction) {
        // Always closes on the button, and throws like setNegativeButton if a negative button is
        // already set.
        this.setNegativeButton(this.context.getText(R.string.button_cancel), true, dialogAction);
    }

    public final void setOptionsFrom(ClockStore clockStore, boolean bl) {
        // The store must be a NotificationChannelManager or the cast throws ClassCastException.
        this.actionStarted = true;
        PurchaseButtonData option = ((NotificationChannelManager)clockStore).getPurchaseData(4, false);
        ChannelSetupAction optionsListener = new ChannelSetupAction(option, null, 2);
        IntentLauncher.addButton(this, option.primaryText, option.secondaryText, bl, false, optionsListener, 24);
    }

    /** Same as {@link #setOptionsFrom}: adds the purchase option of the offer. */
    public final void setContent(ClockStore offer, boolean bl) {
        setOptionsFrom(offer, bl);
    }

    public final void setCustomContent(boolean bl, boolean bl2, kotlin.jvm.functions.Function2 dialogCallback) {
        // Custom content can be set only once.
        if (!(this.customContent == null)) {
            throw new IllegalStateException("Check failed.");
        }
        this.customContent = dialogCallback;
        this.cancelableOnBack = bl;
        this.checked = bl2;
    }
}
