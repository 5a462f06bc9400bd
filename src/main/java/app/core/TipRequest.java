/*
 * Immutable bundle of the four values a notice provider builds a tip card from; every field is set
 * once in the constructor, and nothing is checked, so a null the caller passes is kept.
 */
package app.core;

import android.content.Context;

/**
 * What a notice provider gets when it is asked to build the tip card for a notice kind: the
 * context to build in, the pending notice entry the card stands for, and the feature object the
 * card is built with. The int given last is kept as flags.
 */
public final class TipRequest {
    public final Context context;
    public final Object entry;
    public final Object feature;
    public final int flags;

    public TipRequest(Context context, Object entry, Object feature, int flags) {
        this.context = context;
        this.entry = entry;
        this.feature = feature;
        this.flags = flags;
    }
}
