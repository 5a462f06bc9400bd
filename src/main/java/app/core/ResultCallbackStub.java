/*
 * Binder handed to a remote service so that the service's reply transaction completes a pending
 * task with the returned Bundle.
 */
package app.core;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

// Binder the remote service answers through; the answer completes the task.
public final class ResultCallbackStub extends Binder {
    public final TaskCompletion completion;
    public final int kind;

    public ResultCallbackStub(TaskCompletion completion, int kind) {
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 carries a result, and any other code falls back to the default
        // Binder handling.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // An empty parcel completes the task with null instead of reading a Bundle.
        completion.setResult(data.dataAvail() > 0 ? data.readBundle(getClass().getClassLoader()) : null);
        return true;
    }
}
