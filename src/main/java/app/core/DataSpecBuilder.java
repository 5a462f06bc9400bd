/*
 * Holds each DataSpec argument in a public mutable field and passes them to the DataSpec
 * constructor on build(), after checking uri through ArgChecks.checkNotNull.
 */
package app.core;

import android.net.Uri;

import java.util.Map;

/**
 * A mutable builder for [DataSpec].
 */
public final class DataSpecBuilder {

  public byte[] body;
  public Map requestHeaders;
  public Uri uri;
  public long position;
  public long key;
  public long length;
  public String cacheKey;
  public int flags;
  public int dataSpecFlags;

    /** Builds a [DataSpec]; the uri must be set. */
    public final DataSpec build() {
        ArgChecks.checkNotNull("The uri must be set.", uri);
        // Argument order differs from field order: flags comes third, and length precedes key.
        return
      new DataSpec(
              uri,
              position,
              flags,
              body,
              requestHeaders,
              length,
              key,
              cacheKey,
              dataSpecFlags);
    }
}
