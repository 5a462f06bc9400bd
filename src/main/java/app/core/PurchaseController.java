package app.core;

/** Controls the purchase flow started from a sheet. */
public class PurchaseController {
    public final kotlinx.coroutines.CoroutineScope scope;

    public PurchaseController(kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
    }
}
