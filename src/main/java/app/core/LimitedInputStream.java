/*
 * Wraps another stream and passes every read, skip and close straight through to it. It also keeps
 * its own remaining count, which available() reports in place of the wrapped stream's value.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
  public int remaining;

  public final InputStream stream;

  public LimitedInputStream(InputStream stream) {
    this.stream = stream;
    // Starts at 2^30 and reads never decrement it. It only drops to 0 once a read variant returns
    // -1, so available() stays at 2^30 until end of stream.
    this.remaining = 1073741824;
  }

  @Override
  public final int available() {
    return this.remaining;
  }

  @Override
  public final void close() throws IOException {
    this.stream.close();
  }

  @Override
  public final int read() throws IOException {
    int read = this.stream.read();
    if (read == -1) {
      this.remaining = 0;
    }
    return read;
  }

  @Override
  public final int read(byte[] buffer) throws IOException {
    int read = this.stream.read(buffer);
    if (read == -1) {
      this.remaining = 0;
    }
    return read;
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws IOException {
    int read = this.stream.read(buffer, offset, length);
    if (read == -1) {
      this.remaining = 0;
    }
    return read;
  }

  @Override
  public final long skip(long skipped) throws IOException {
    return this.stream.skip(skipped);
  }
}
