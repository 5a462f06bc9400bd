/*
 * Declares the single callback of this binder interface; the receiver gets an array of changed
 * table names.
 */
package app.core;

import android.os.IInterface;

/**
 * Remote callback a database client registers with the multi-instance invalidation service; it is
 * told which tables another instance changed.
 */
public interface InvalidationRequest extends IInterface {

    void onInvalidation(String[] tables);
}
