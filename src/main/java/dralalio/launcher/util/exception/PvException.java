/*
 * Unchecked; the message names only the reason code. reason, purchase and the cause are fixed at
 * construction. isFatal and needsPermission start false, and only the thrower sets them after
 * building the exception, so a reader sees them only as the thrower left them.
 */
package dralalio.launcher.util.exception;

import app.core.PurchaseReference;

/**
 * Failure of a purchase verification step (such as acknowledging a purchase); reason tells what
 * failed, purchase which purchase, and the cause is the underlying billing failure. Unchecked, so
 * resume frames can pass it on.
 */
public final class PvException extends RuntimeException {
    public final int reason;
    public final PurchaseReference purchase;
    /** Set by the thrower: retrying soon will not help, so waits grow. */
    public boolean isFatal;
    /** Set by the thrower: the step needs a permission first. */
    public boolean needsPermission;

    public PvException(int reason, PurchaseReference purchase, Throwable cause) {
        super("Purchase verification failed with reason " + reason, cause);
        this.reason = reason;
        this.purchase = purchase;
    }
}
