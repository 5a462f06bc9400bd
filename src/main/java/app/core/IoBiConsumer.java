/*
 * Callback that takes a context and a payload and may throw IOException.
 */
package app.core;

import java.io.IOException;

public interface IoBiConsumer {
  void accept(
    Object context,
    Object payload
  ) throws IOException;
}
