/*
 * Handler callback for message codes 0 and 1: for both it dereferences obj and throws
 * ClassCastException. Other codes return false, so the Handler passes them to its own
 * handleMessage.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

public final class MessageHandler implements Handler.Callback
{
    @Override
    public final boolean handleMessage(Message msg)
    {
        int what = msg.what;
        if (what == 0)
        {
            msg.obj.getClass();
            throw new ClassCastException();
        }
        else if (what == 1)
        {
            msg.obj.getClass();
            throw new ClassCastException();
        }
        else
        {
            return false;
        }
    }
}
