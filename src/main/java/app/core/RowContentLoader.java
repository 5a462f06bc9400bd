/*
 * A Function0 that computes one value from its row each time it is invoked. Kind 0 reads the
 * title, text and summary from the platform's notification extras keys; any other kind loads the
 * large icon.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;

/**
 * Lazy parts of a notification row, worked out on first use: kind 0 the compact text
 * ({@link ContentValue}), kind 1 the large icon as a drawable (null without one).
 */
public final class RowContentLoader implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final SuspendOwnerState row;

    public RowContentLoader(int kind, SuspendOwnerState row) {
        this.kind = kind;
        this.row = row;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            Bundle extras = row.extras;
            CharSequence text = extras.getCharSequence("android.text");
            CharSequence summary = extras.getCharSequence("android.summaryText");
            // Missing text becomes an empty string, while the title may stay null, and a missing
            // or empty summary gives no SummaryText.
            return new ContentValue(extras.getCharSequence("android.title"), text != null ? text : "",
                    summary != null && summary.length() != 0 ? new SummaryText(summary) : null);
        }
        // Below Android M no icon is looked up at all, so the result is null.
        Icon largeIcon = FeatureFlags.ATLEAST_M ? Api23Impl.getLargeIcon(row.notification) : null;
        Drawable avatar = largeIcon != null ? Api23Impl.loadDrawable(largeIcon, row.context) : null;
        return avatar;
    }
}
