/*
 * Suspending lookups of apps similar to a package.
 */
package app.core

/** Looks up similar apps and category labels of a package, from the cache or the server. */
interface ResolverService {
    /**
     * The default categoryNames passes its fetch flag as limit here and drops null entries from
     * the list.
     */
    suspend fun getSimilarPackageNames(originalAppPackageName: String, limit: Boolean): List<String?>

    suspend fun getSimilarAppNames(originalAppPackageName: String): List<String?>

    suspend fun isSimilarAppsEmpty(): Boolean

    /** Category labels of a package; with fetch, a server search may add more. */
    suspend fun categoryNames(packageName: String, fetch: Boolean): Collection<String> =
        getSimilarPackageNames(packageName, fetch).filterNotNull()
}
