/*
 * Opens a link according to id. Id 20 starts an ACTION_SEARCH intent from the given context; any
 * other id throws IllegalArgumentException.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

/** Link handlers chosen by id; 20 opens the app search of the integrated app. */
public final class DisplayOptions implements LinkOpenHandler {
    public final int id;

    public DisplayOptions(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object context) {
        switch (id) {
            case 20:
                Context ctx = (Context) context;
                // The context may not be an activity, and starting an activity from a non-activity
                // context requires FLAG_ACTIVITY_NEW_TASK.
                ctx.startActivity(new Intent(Intent.ACTION_SEARCH).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("id " + id);
        }
    }
}
