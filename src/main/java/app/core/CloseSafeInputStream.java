package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CloseSafeInputStream extends FilterInputStream {
   public CloseSafeInputStream(InputStream stream) {
      super(stream);
   }

   // Ignored so the wrapped stream stays open; use closeUnderlying() instead.
   @Override
   public final void close() {
   }

   public final void closeUnderlying() throws IOException {
      in.close();
   }
}
