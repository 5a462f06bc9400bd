/*
 * Extends ItemBinder with callbacks for updates, results, and requests that return a boolean.
 */
package app.core;

public interface UpdateListener extends ItemBinder {

    void onUpdate(UpdateInfo updateInfo);
    boolean onRequest(RequestInfo requestInfo, CharSequence charSequence);
    void onResult(int i, SuspendOwnerState suspendOwnerState);

}
