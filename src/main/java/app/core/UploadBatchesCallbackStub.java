/*
 * Binder callback that gets an upload-batches response from a remote service and hands it to a
 * waiting thread. onTransact decodes transaction 2 into a response. onUploadBatches logs the batch
 * count, stores the response in the shared AtomicReference and wakes threads waiting on that
 * reference's monitor.
 */
package app.core;

import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends BinderStub implements UploadBatchesCallback {
    public final AtomicReference resultRef;
    public final HostContext serviceHost;

    public UploadBatchesCallbackStub(HostContext serviceHost, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.resultRef = atomicReference;
        this.serviceHost = serviceHost;
    }

    @Override
    public final void onUploadBatches(UploadBatchesResponse uploadBatchesResponse) {
        synchronized (this.resultRef) {
            this.serviceHost.getLogger().infoLog.log("[sgtm] Got upload batches from service. count", uploadBatchesResponse.batches.size());
            this.resultRef.set(uploadBatchesResponse);
            // notifyAll must run while the resultRef monitor is held, which the enclosing
            // synchronized block ensures.
            this.resultRef.notifyAll();
        }
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Any other transaction code is reported as not handled.
        if (i != 2) {
            return false;
        }
        UploadBatchesResponse uploadBatchesResponse = (UploadBatchesResponse) ParcelUtils.readParcelable(parcel, UploadBatchesResponse.CREATOR);
        ParcelUtils.ensureFullyRead(parcel);
        onUploadBatches(uploadBatchesResponse);
        return true;
    }
}
