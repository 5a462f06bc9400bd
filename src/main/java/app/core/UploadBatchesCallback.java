/*
 * Binder interface that receives one response per call, holding the batches the service returned.
 */
package app.core;

import android.os.IInterface;

/**
 * Binder callback through which the measurement service hands back a batch of pending uploads.
 */
public interface UploadBatchesCallback extends IInterface {
    void onUploadBatches(UploadBatchesResponse response);
}
