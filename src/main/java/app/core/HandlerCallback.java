/*
 * Acts only for kind 0 and message code 1, closing the ManagedResource carried in msg.obj. Any
 * other message returns false, so the Handler falls through to its own handleMessage.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

/**
 * Main-thread message callback of a holder, told apart by {@link #kind}. Kind 0 serves a
 * {@link ResourceHolder}: a message with what 1 closes the resource it carries, under the holder's
 * lock.
 */
public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public HandlerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (kind != 0 || msg.what != 1) {
            return false;
        }
        // Locks on the holder's value so the close cannot interleave with other code that
        // synchronizes on the same object.
        synchronized (((ResourceHolder) owner).value) {
            try {
                ((ManagedResource) msg.obj).close();
            } catch (IOException e) {
                // An IOException from close becomes an unchecked exception that escapes
                // handleMessage on the handler's thread.
                throw new IllegalStateException(e);
            }
        }
        return true;
    }
}
