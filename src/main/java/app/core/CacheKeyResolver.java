package app.core;

/**
 * Key handling and lookup operations for icon entries, one suspending.
 */
public interface CacheKeyResolver {
    CharSequence formatLabel(String str);
    Object lookupEntry(String str, Continuation continuation);
    ActionBinder createPolicy();
    IconProvider getStats();
    String describe(AbstractIconItem abstractIconItem);
    String normalizeKey(String str);
}
