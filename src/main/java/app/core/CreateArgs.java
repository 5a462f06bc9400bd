/*
 * Plain value object that carries the Android context and the list position into item creation;
 * both are fixed at construction.
 */
package app.core;

import android.content.Context;

/** Where a request item is created: its context and list position. */
public class CreateArgs {
    public final Context context;
    public final int position;

    public CreateArgs(Context context, int position) {
        this.context = context;
        this.position = position;
    }
}
