/*
 * Binder given to clients of a MessagingService. handleIntent first checks the caller's UID, then
 * queues the intent on the service state's executor as an IntentTask. Finally it hands the
 * resulting task a one-count latch and a callback that wraps the message.
 */
package app.core;

import android.content.Intent;
import android.os.Binder;
import android.util.Log;

public final class MessageBinder extends Binder {
    public final MessagingService service;

    public MessageBinder(MessagingService messagingService) {
        this.service = messagingService;
    }

    public final void handleIntent(IntentMessage message) {
        // Only callers running under this app's own UID get past this check; any other caller gets
        // a SecurityException.
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            throw new SecurityException("Binding only allowed within app");
        }
        Log.isLoggable("FirebaseMessaging", 3);
        Intent intent = message.intent;
        ServiceState state = (ServiceState) this.service.state;
        ResultHolder2 result = new ResultHolder2();
        state.executor.execute(new IntentTask(state, intent, result, 5));
        CountLatch latch = new CountLatch(1);
        IconSizeCallback wrapped =
                new IconSizeCallback(17, message);
        SimpleTask task = result.value;
        task.waitFor(latch, wrapped);
    }
}
