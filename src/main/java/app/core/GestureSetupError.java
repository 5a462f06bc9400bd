/*
 * An unchecked Error subclass carrying a message and, optionally, an underlying cause.
 */
package app.core;

public final class GestureSetupError extends Error {
   public GestureSetupError(String message) {
      super(message);
   }

   public GestureSetupError(String message, Throwable cause) {
      super(message, cause);
   }
}
