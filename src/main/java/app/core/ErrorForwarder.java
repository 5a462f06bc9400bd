package app.core;

import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingConfigResponseListener;
import dralalio.launcher.util.exception.BrException;
import dralalio.launcher.weather.location.NoLocationException;

/**
 * Adapts failures into ErrorResult values delivered to one callback; the type fixed at
 * construction decides how onError wraps them. As a billing config listener it delivers the
 * country code.
 */
public final class ErrorForwarder
implements ErrorSink, BillingConfigResponseListener
{

    public final int type;
    public final kotlinx.coroutines.CancellableContinuation callback;

    public ErrorForwarder(kotlinx.coroutines.CancellableContinuation callback, int type)
    {
        this.type = type;
        this.callback = callback;
    }

    /**
     * Both branches build the same BrException from the whole result, so the code value never
     * changes what the callback receives.
     */
    public void handleFailure(com.android.billingclient.api.BillingResult result)
    {
        int code = result.getResponseCode();
        kotlinx.coroutines.CancellableContinuation cb = this.callback;
        BrException errEx;

        if (code == 0)
        {
            errEx = new BrException(result);
            ErrorResult errResult = new ErrorResult(errEx);
            cb.resumeWith(kotlin.ResultKt.createFailure(errResult.exception));
        }
        else
        {
            errEx = new BrException(result);
            ErrorResult errResult = new ErrorResult(errEx);
            cb.resumeWith(kotlin.ResultKt.createFailure(errResult.exception));
        }
    }

    /** The billing config answer: the country code on success, else the failure. */
    @Override
    public void onBillingConfigResponse(com.android.billingclient.api.BillingResult result, BillingConfig config)
    {
        if (result.getResponseCode() == 0)
        {
            this.callback.resumeWith(config.getCountryCode());
        }
        else
        {
            handleFailure(result);
        }
    }

    @Override
    public void onError(Exception cause)
    {
        Exception toWrap;
        ErrorResult errResult;

        // type 0 passes the cause on as is; any other type reports it as a missing location
        switch (this.type)
        {
            case 0:
                errResult = new ErrorResult(cause);
                this.callback.resumeWith(kotlin.ResultKt.createFailure(errResult.exception));
                break;
            default:
                // Any non-zero type, not just one value, turns the cause into a
                // NoLocationException that keeps the original as its cause.
                toWrap = new NoLocationException(null, cause, 1);
                errResult = new ErrorResult(toWrap);
                this.callback.resumeWith(kotlin.ResultKt.createFailure(errResult.exception));
                break;
        }
    }
}
