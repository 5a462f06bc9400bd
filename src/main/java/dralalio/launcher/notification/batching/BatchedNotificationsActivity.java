/*
 * While open, the screen attaches an ItemsHost to the connected listener's batcher: onCreate
 * places the host on the batcher's batchController, creating that holder if there is none, and
 * onDestroy detaches it again. Both of the host's refresh paths ask the batcher to load its active
 * notifications once more.
 */
package dralalio.launcher.notification.batching;

import androidx.activity.ComponentActivity;
import android.os.Bundle;

import app.core.ItemsHost;
import app.core.NotificationBatcher;
import app.core.ResultHolder;
import dralalio.launcher.notification.NotificationListener;

/** Screen opened from the batch summary; shows the held notifications while it is open. */
public class BatchedNotificationsActivity extends ComponentActivity {
    public ItemsHost host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationListener listener = NotificationListener.instance;
        NotificationBatcher batcher = listener != null ? listener.batcher : null;
        // Without a connected listener there is nothing to show.
        if (batcher == null) {
            // Finishing and returning here means no host is created, so onDestroy finds no host of
            // this screen to detach.
            finish();
            return;
        }
        host = new ItemsHost(app.core.LifecycleScopes.of(this)) {
            @Override
            public void reload() {
                batcher.loadActiveNotifications();
            }

            @Override
            public void hideDismissed() {
                batcher.loadActiveNotifications();
            }
        };
        // Created on first use, and kept after the screen closes, so a later screen reuses the
        // same holder.
        if (batcher.batchController == null) batcher.batchController = new ResultHolder();
        batcher.batchController.host = host;
    }

    @Override
    protected void onDestroy() {
        NotificationListener listener = NotificationListener.instance;
        NotificationBatcher batcher = listener != null ? listener.batcher : null;
        // Detaches only if the host is still this screen's own, so a second screen opened later
        // keeps its host when this one is destroyed.
        if (batcher != null && batcher.batchController != null && batcher.batchController.host == host) {
            batcher.batchController.host = null;
        }
        super.onDestroy();
    }
}
