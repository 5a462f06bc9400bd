/*
 * Pairs a coroutine context with a DiskCacheChannel built from that context, a size limit in bytes
 * and a directory.
 */
package app.core;

public final class DiskCache {
    public final kotlin.coroutines.CoroutineContext scope;
    public final DiskCacheChannel channel;

    public DiskCache(long maxSizeInBytes, kotlin.coroutines.CoroutineContext scope, DiskCacheDir diskCacheDir) {
        this.scope = scope;
        this.channel = new DiskCacheChannel(maxSizeInBytes, scope, diskCacheDir);
    }
}
