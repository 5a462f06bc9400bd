/*
 * A Handler that only adds an int; messages and posted work run on the looper given at
 * construction.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to a given looper (the main looper for delayed actions); kind records which user
 * created it.
 */
public final class MainHandler extends Handler {
    public final int kind;

    public MainHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
