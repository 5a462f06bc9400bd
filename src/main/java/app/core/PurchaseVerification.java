/*
 * Holds the resumable state of BillingRepository.acknowledgePurchase. Each resume saves the
 * incoming result, flags the label and calls acknowledgePurchase again with this continuation.
 */
package app.core;

import dralalio.launcher.util.exception.PvException;

import com.android.billingclient.api.Purchase;

public final class PurchaseVerification extends Continuation {
    public int label;
    /**
     * This class never assigns the purchase field, so it only carries whatever value is stored in
     * it from outside across a suspension.
     */
    public Purchase purchase;
    public Object result;
    public final BillingRepository owner;

    public PurchaseVerification(BillingRepository billingRepository, Continuation $completion) {
        super($completion);
        this.owner = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) throws PvException {
        this.result = result;
        // The sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.acknowledgePurchase(null, this);
    }
}
