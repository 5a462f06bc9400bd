package app.core;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

import np.NPFog;

/**
 * Action built from a (label, detail) pair: either fills a dialog with the label
 * as title, the detail as message and a copy button, or appends both to a
 * spannable target.
 */
public final class LabelledTextAction implements ObjectFunction {

    public final int kind;  // 0 = dialog with copy button, otherwise appended to a spannable target
    public final CharSequence label;
    public final CharSequence detail;

    public LabelledTextAction(final CharSequence label, final CharSequence detail, final int kind) {
        this.kind = kind;
        this.label = label;
        this.detail = detail;
    }

    @Override
    public final Object apply(final Object target) {
        switch (this.kind) {
            case 0: {
                // The dialog title is the label and the message is the detail. The copy button
                // uses the detail text.
                final DialogBuilder dialog = (DialogBuilder) target;
                dialog.setTitle(this.label);
                final CharSequence detailText = this.detail;
                IntentLauncher.setMessage(dialog, detailText, 2);
                IntentLauncher.addButton(dialog, dialog.context.getText(R.string.button_copy), null, false,
                        false, new SettingsActionHandler(detailText, null, 2), 30);
                dialog.setCancelButton(null);
                return UnitResult.INSTANCE;
            }
            default: {
                final SpannableTarget spannable = (SpannableTarget) target;
                // For label "Ab" the result is "Ab ", then the placeholder at offset 3 and the
                // narrow no-break space at 4, and the detail starts at 5.
                spannable.builder.append(this.label);
                final SpannableStringBuilder ssb = spannable.builder;
                ssb.append(" ");
                final int start = ssb.length();
                // placeholder character, covered by the drawable span below
                ssb.append("?");
                ssb.append('\u202f');
                ssb.append(this.detail);
                // The offset skips the placeholder and the U+202F space so that only the detail is
                // clickable.
                final int clickStart = start + 2;
                // Flag 17 is SPAN_EXCLUSIVE_EXCLUSIVE, so later appends do not extend the span.
                ssb.setSpan(new ClickSpan(new SpanStyle(2)), clickStart, this.detail.length() + clickStart, 17);
                final Drawable drawable = spannable.context.getDrawable(NPFog.d(2143161442));
                // The drawable covers exactly the one placeholder character at start.
                ssb.setSpan(new DrawableSpan(drawable, 1.2F, true), start, start + 1, 17);
                return UnitResult.INSTANCE;
            }
        }
    }
}
