package app.core;

import android.content.ServiceConnection;

// A service connection whose binding is managed by its owner, so it is not tracked for unbinding.
public interface SupervisedConnection extends ServiceConnection {
}
