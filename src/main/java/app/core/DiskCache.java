package app.core;

public final class DiskCache {
    public final CachePolicy scope;
    public final DiskCacheChannel channel;

    public DiskCache(long maxSizeInBytes, CachePolicy scope, DiskCacheDir diskCacheDir) {
        this.scope = scope;
        // The channel gets the same scope that is stored in this.scope.
        this.channel = new DiskCacheChannel(maxSizeInBytes, scope, diskCacheDir);
    }
}
