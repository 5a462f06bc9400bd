/*
 * Coroutine body that turns the stored request into a GET request and hands it to the owning
 * client. It copies request into a new builder, sets the method to GET and builds the result. That
 * result goes to Bindings.dispatch along with an IntValue of 17, and the body returns the unit
 * value.
 */
package app.core;

public final class RequestFetcher extends SuspendLambda implements SuspendFunction2 {

    public final RetryingHttpClient owner;

    public final RequestBody request;

    public RequestFetcher(RetryingHttpClient owner, RequestBody request, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.request = request;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new RequestFetcher(this.owner, this.request, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        DispatcherHolder2 requestBuilder = new DispatcherHolder2();
        requestBuilder.request = request;
        // The method is set after the request is assigned, so the built request carries GET
        // whatever the stored request held before.
        requestBuilder.withMethod("GET", null);
        ClientRequest finalRequest = requestBuilder.build();
        IntValue intValue = new IntValue(17);
        Bindings.dispatch(this.owner, finalRequest, intValue);
        return UnitResult.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        RequestFetcher requestFetcher = (RequestFetcher) create((kotlin.coroutines.Continuation) continuation, coroutineScope);
        UnitResult unit = UnitResult.INSTANCE;
        requestFetcher.invokeSuspend(unit);
        // invoke ignores what the body returns and returns unit itself; the body also returns
        // unit, so the result is the same either way.
        return unit;
    }
}
