/*
 * Deletes a fixed-named data file from the host's app files directory, as a two-argument coroutine
 * lambda that always finishes with the Unit result. invoke builds a fresh instance through create
 * and runs invokeSuspend on it at once, without suspending. A SecurityException raised while
 * checking for or deleting the file is wrapped in a VeException with code 5 and thrown unchecked.
 */
package app.core;

import dralalio.launcher.util.exception.VeException;

import java.io.File;

public final class DataFileDeleter extends SuspendLambda implements SuspendFunction2 {
   public final AccountBackend host;

   public DataFileDeleter(AccountBackend host, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.host = host;
   }

   @Override
   public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
      return new DataFileDeleter(this.host, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result passed in on resume is rethrown here, before any file is touched.
      ResultChecker.throwOnFailure(result);
      File dataFile = new File(this.host.context.getFilesDir(), "niagarald_data");

      try {
         if (dataFile.exists()) {
            dataFile.delete();
         }

         return UnitResult.INSTANCE;
      } catch (SecurityException e) {
         throw sneakyThrow(new VeException(5, e));
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)scope;
      // create ignores the scope value and copies only host, so each call runs on its own new
      // instance.
      DataFileDeleter deleter = (DataFileDeleter)this.create((kotlin.coroutines.Continuation)completion, coroutineScope);
      UnitResult unit = UnitResult.INSTANCE;
      deleter.invokeSuspend(unit);
      return unit;
   }

   // Rethrows any throwable without declaring it as a checked exception.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable itself propagates; the
      // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
      throw (T) thrown;
   }
}
