/*
 * Receives a status callback over Binder, reads the optional status code out of the parcel, and
 * hands that code, or null, to the holder.
 */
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
        // Registers the interface descriptor so that enforceInterface in onTransact accepts
        // callers that wrote the same token.
        attachInterface(null, "com.google.android.gms.common.api.internal.IStatusCallback");
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Only the first call transaction is handled; every other code is reported as not handled.
        if (code != FIRST_CALL_TRANSACTION) return false;
        data.enforceInterface("com.google.android.gms.common.api.internal.IStatusCallback");
        // A status parcel is flagged present and carries its status code as field 1 of the object.
        holder.setResult(data.readInt() != 0 ? readStatusCode(data) : null);
        return true;
    }

    private static Integer readStatusCode(Parcel data) {
        // In a header, the low 16 bits are a field id and the high 16 bits the size. If the high
        // bits are all ones, the size is in the next int instead. For example, 0x00040001 is field
        // 1 with 4 bytes, which is read as the status code.
        int header = data.readInt();
        int size = (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : data.readInt();
        int end = data.dataPosition() + size;
        while (data.dataPosition() < end) {
            int fieldHeader = data.readInt();
            int fieldSize = (fieldHeader & 0xFFFF0000) != 0xFFFF0000 ? fieldHeader >>> 16 : data.readInt();
            if ((fieldHeader & 0xFFFF) == 1) {
                int statusCode = data.readInt();
                // Jumping to end leaves the parcel after the whole object whether field 1 came
                // first, came later or never came.
                data.setDataPosition(end);
                return statusCode;
            }
            // A field other than 1 is skipped by its size; the loop stops at end.
            data.setDataPosition(data.dataPosition() + fieldSize);
        }
        data.setDataPosition(end);
        return null;
    }
}
