/*
 * Coroutine body of arity two, bound to an IconSyncManager. When run, it rethrows a failed result,
 * then casts that manager's errorHandler to OnboardingManager and calls setFlag(true, 0x8000L). It
 * then completes with UnitResult.INSTANCE.
 */
package app.core;

public final class SuspendCollector extends SuspendLambda implements Function2 {
  public final IconSyncManager scope;

  public SuspendCollector(IconSyncManager scope, kotlin.coroutines.Continuation completion) {
    super(2, completion);
    this.scope = scope;
  }

  @Override
  public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
    return new SuspendCollector(this.scope, completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultChecker.throwOnFailure(result);
    OnboardingManager manager = (OnboardingManager) this.scope.errorHandler;
    manager.setFlag(true, 0x8000L);
    return UnitResult.INSTANCE;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    Object receiver = scope;
    // Builds a fresh instance for each call and runs its body at once with UnitResult as the
    // input; the receiver argument has no other effect.
    SuspendCollector collector = (SuspendCollector) create((kotlin.coroutines.Continuation) continuation, receiver);
    UnitResult result = UnitResult.INSTANCE;
    collector.invokeSuspend(result);
    return result;
  }
}
