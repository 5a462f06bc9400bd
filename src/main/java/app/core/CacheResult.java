/*
 * Carries the cached state onward; the reference is fixed at construction.
 */
package app.core;

/** The cached onboarding state handed on after a positive answer. */
public class CacheResult {
    public final ResultCache cache;

    public CacheResult(ResultCache cache) {
        this.cache = cache;
    }
}
