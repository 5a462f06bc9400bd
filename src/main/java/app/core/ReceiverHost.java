/*
 * Keeps the Context a receiver is tied to; subclasses inherit the final context field.
 */
package app.core;

import android.content.Context;

/**
 * Owner of a broadcast receiver: the context the receiver is registered with.
 */
public class ReceiverHost {
    public final Context context;

    public ReceiverHost(Context context) {
        this.context = context;
    }
}
