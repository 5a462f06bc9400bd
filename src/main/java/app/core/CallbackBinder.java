package app.core;

import android.os.Binder;
import android.os.Parcel;

// Binder the remote side calls back with a status; the status is handed to the holder.
public final class CallbackBinder extends Binder {
    public final ResultHolder2 holder;
    public final int kind;

    public CallbackBinder(ResultHolder2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
        attachInterface(null, "com.google.android.gms.common.api.internal.IStatusCallback");
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != FIRST_CALL_TRANSACTION) return false;
        data.enforceInterface("com.google.android.gms.common.api.internal.IStatusCallback");
        // A status parcel is flagged present and carries its status code first.
        holder.setResult(data.readInt() != 0 ? data.readInt() : null);
        return true;
    }
}
