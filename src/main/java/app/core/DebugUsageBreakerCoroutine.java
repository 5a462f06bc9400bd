/*
 * Coroutine body that reads one boolean flag from the dispatcher's preferences and returns it,
 * with false when the key is absent. create builds a fresh copy bound to the same dispatcher, and
 * invoke runs that copy straight away.
 */
package app.core;

public final class DebugUsageBreakerCoroutine extends SuspendLambda implements Function2 {
   public final CommandDispatcher this$0;

   public DebugUsageBreakerCoroutine(CommandDispatcher dispatcher, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.this$0 = dispatcher;
   }

   @Override
   public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
      return new DebugUsageBreakerCoroutine(this.this$0, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)scope;
      // A new instance is built for each call, so every run gets its own continuation state
      // instead of reusing this one.
      return ((DebugUsageBreakerCoroutine)this.create((kotlin.coroutines.Continuation)completion, coroutineScope)).invokeSuspend(UnitResult.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultChecker.check(result);
      return this.this$0.getPrefs().getBoolean("dralalio.launcher.key.DEBUG_USAGE_BREAKER", false);
   }
}
