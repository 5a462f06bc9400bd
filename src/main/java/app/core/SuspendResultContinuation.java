package app.core;

/**
 * Resume state for queryPurchasesOfType: each resume stores the result and re-enters the host
 * method with this continuation; a BrException it throws passes on unchecked.
 */
public final class SuspendResultContinuation extends Continuation
{
    public int coroutineLabel;
    public Object result;
    public final BillingRepository host;
    
    public SuspendResultContinuation(BillingRepository host, Continuation continuation)
    {
        super(continuation);
        this.host = host;
    }
    
    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // The top bit marks this as a resumed call, so the host method continues from the saved
        // state instead of starting fresh.
        coroutineLabel |= 0x80000000;
        return this.host.queryPurchasesOfType(null, this);
    }
}
