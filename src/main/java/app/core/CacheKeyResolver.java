/*
 * Contract for key normalizing and formatting, suspending lookups, policy creation, cache
 * statistics and item descriptions.
 */
package app.core;

public interface CacheKeyResolver {
    CharSequence formatLabel(String str);
    Object lookupEntry(String str, Continuation continuation);
    Object createPolicy();
    CacheStats getStats();
    String describe(AbstractIconItem abstractIconItem);
    String normalizeKey(String str);
}
