/*
 * Keeps one process-wide LRU cache of Lottie compositions keyed by name, holding at most 20
 * entries, and offers lookup only.
 */
package app.core;

public final class NodeCache {
    public final androidx.collection.LruCache cache = new androidx.collection.LruCache(20);

    public static final NodeCache shared = new NodeCache();

    public final com.airbnb.lottie.LottieComposition getNode(String nodeName) {
        // A null name returns null before lookup, since the LruCache rejects null keys.
        return (nodeName == null) ? null : (com.airbnb.lottie.LottieComposition) cache.get(nodeName);
    }
}
