/*
 * Turns a tip request into a CardItem for its pending notice, reading message and button text
 * through the factory's Context; the static create takes that factory as its first argument.
 */
package app.core;

import android.content.Context;

/**
 * Builds the home-screen tip cards that notice providers return for a {@link TipRequest}.
 */
public final class FeatureA {
    public final Context context;

    public FeatureA(Context context) {
        this.context = context;
    }

    /**
     * Builds the card for the request's pending notice. Bit 4 of defaultMask takes the message from
     * messageRes instead of message; bit 8 leaves the card without a button.
     */
    public static CardItem create(FeatureA factory, TipRequest request, int messageRes, CharSequence message, int buttonRes, int iconRes, TwoArgFunction action, int defaultMask) {
        // Example: defaultMask 12 sets bits 4 and 8, so the message argument is ignored and the
        // card gets the messageRes text and a null button.
        CharSequence text = (defaultMask & 4) != 0 ? factory.context.getText(messageRes) : message;
        CharSequence button = (defaultMask & 8) != 0 ? null : factory.context.getText(buttonRes);
        // Precondition: request.entry must be a PendingEntry, or this cast throws
        // ClassCastException.
        NoticeKind kind = ((PendingEntry) request.entry).kind;
        return new CardItem(kind, text, button, iconRes, action);
    }
}
