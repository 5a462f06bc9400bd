/*
 * Builds FeedbackMessage values from resource ids or text through the held Context, with a bit
 * mask choosing defaults.
 */
package app.core;

import android.content.Context;

public final class FeatureG {
    public final Context context;

    public FeatureG(Context context) {
        this.context = context;
    }

    // Bits in defaultMask select the default value for each optional argument.
    public static FeedbackMessage create(FeatureG factory, FeedbackKind state, int iconResId, int titleResId, CharSequence title, int descResId, CharSequence description, int defaultMask) {
        if ((defaultMask & 2) != 0) {
            iconResId = 0;
        }
        ObjectFunction icon = iconResId != 0 ? new KindedFunction(iconResId, 4) : StaticFunctions.NONE;
        if ((defaultMask & 8) != 0) {
            titleResId = 0;
        }
        // Bit 16 ignores title and resolves titleResId instead, giving null when that id is 0;
        // e.g. mask 24 sets bits 8 and 16 and so always yields a null title.
        CharSequence resolvedTitle = (defaultMask & 16) != 0 ? (titleResId != 0 ? factory.context.getString(titleResId) : null) : title;
        if ((defaultMask & 32) != 0) {
            descResId = 0;
        }
        CharSequence resolvedDescription = (defaultMask & 64) != 0 ? (descResId != 0 ? factory.context.getString(descResId) : null) : description;
        // Each call takes a new id from IdGenerator's shared counter.
        long feedbackId = IdGenerator.nextId.getAndIncrement();
        // Bit 256 selects duration 2 instead of 4, and bit 512 marks the message as requiring
        // action.
        int duration = (defaultMask & 256) != 0 ? 2 : 4;
        boolean actionRequired = (defaultMask & 512) != 0;
        return new FeedbackMessage(state, resolvedTitle, resolvedDescription, icon, duration, feedbackId, actionRequired);
    }
}
