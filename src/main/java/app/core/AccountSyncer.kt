/*
 * Keeps a local store of similar-app rows in step with a remote service and answers queries about
 * them. A server version number is compared with one kept in shared preferences, and on a change
 * every stored row is wiped, at most once until refresh() clears the flag. The cache lookup runs
 * that version check first, then serves stored rows or fetches and stores new ones. The two name
 * queries read the same rows and split them by flag bit. A second path queues a server job and
 * suspends until a listener delivers its result.
 */
package app.core

import android.content.SharedPreferences
import android.database.SQLException
import dralalio.launcher.backend.categorization.model.AppInfoResponse
import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

class AccountSyncer(
    private val profileStore: ProfileStore,
    private val cache: Cache,
    private val sessionStore: SimilarAppDao,
    private val analyticsTracker: AnalyticsTracker,
    private val authClient: AuthClient,
    private val sharedPreferences: SharedPreferences,
    private val appSyncStore: AppSyncStore,
    private val tokenStore: TokenStore,
    private val remoteService: RemoteService,
) : SurveyStateHolder, ResolverService {
    /**
     * True once the version check has run; only refresh() sets it back to false.
     */
    private val versionChecked: AtomicBoolean = AtomicBoolean(false)

    init {
        // Registers this object with the auth client's state listeners as soon as it is
        // constructed.
        authClient.stateListeners.addOnAuthStateChangedListener(this)
    }



    private fun logError(e: Throwable) = CoroutineLauncher3.logError(e)

    private fun setJobResultListener(id: Long, listener: LambdaListener<AppInfoResponse>) =
        authClient.setJobResultListener(id, listener)

    override fun refresh() {
        // Clearing the flag makes the next refreshSimilarAppsVersion call compare versions again.
        versionChecked.set(false);
    }


   suspend fun refreshSimilarAppsVersion(): Unit  {
        if (versionChecked.get()) {
            return
        }

        val apiVersion = authClient.getVersion("similar_apps_version")

        // When the server gives no version, the check counts as done and the stored rows are left
        // alone.
        if (apiVersion == null) {
            versionChecked.set(true)
            return
        }

        try {


            val prefs = sharedPreferences
            // A default of -1 means an unset version never equals a server version unless the
            // server itself reports -1.
            val cachedVersion = prefs.getInt("dralalio.launcher.key.CACHED_SIMILAR_APPS_VERSION", -1)


            if (cachedVersion == apiVersion) {
                // Same version, do nothing
            } else {

                // A version change drops the stored rows for every package, not just one.
                sessionStore.deleteAllSimilarApps()




                // apply() writes the new version in the background; a crash before the write lands
                // leaves the old value, so the next check wipes again.
                val editPrevs = prefs.edit();
                editPrevs.putInt("dralalio.launcher.key.CACHED_SIMILAR_APPS_VERSION", apiVersion)
                editPrevs.apply()
            }
        } catch (e: SQLException) {
            logError(e);
        }


        // Set even after an SQLException, so a failed wipe is not retried until refresh
        // clears the flag.
        versionChecked.set(true)
    }

    suspend fun loadSimilarApps(originalAppPackageName: String) = fetchAndCacheSimilarApps(originalAppPackageName)

    suspend fun fetchAndCacheSimilarApps(originalAppPackageName: String): List<String?> {
        // A null job id from the enqueue call becomes 0L, which is then treated as no job.
        val id = withContext(
            Dispatchers.IO
        ) {
            authClient.enqueueSimilarAppsSearch(originalAppPackageName)
        } ?: 0L


        if (id != 0L) {
            return suspendCancellableCoroutine { cont ->
                setJobResultListener(
                    id,
                    object : LambdaListener<AppInfoResponse> {
                        override fun onFinish(resp: AppInfoResponse?) {
                            if (cont.isActive) {
                                // The isActive check keeps a late callback from resuming a
                                // cancelled coroutine; a null response or null uses list resumes
                                // with an empty list.
                                cont.resume(resp?.getUses()?.toList() ?: listOf<String?>())
                            }
                        }
                    }
                )
            }
            // The call suspends until the listener fires and then returns the complete list.
        }

        // Reached only when no job was queued, so the caller gets an empty list without waiting.
        return listOf<String?>()
    }


    suspend fun getCachedSimilarPackageFlows(originalAppPackageName: String): List<SimilarApp> {
        val db = sessionStore

        val appSync = appSyncStore

        // With categorization permission off, the method neither reads nor writes the store.
        if (
            !appSync.prefs.getBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", false)

        ) {
            // if categorization is disabled, do nothing
            return emptyList()


        }

        // Runs before the read so that rows from an older server version are deleted and a fresh
        // fetch follows.
        refreshSimilarAppsVersion()
        try {
            val cached =
                db.getCachedSimilarPackages(originalAppPackageName)

            if (cached.isNotEmpty()) {


                // A row flagged 1 records that the server had no similar apps for this package
                if (cached.any { it.flags and 0b00000001 == 0b00000001 }) {

                    return emptyList()


                }



                return cached
            }

            try {
                val res = withContext(Dispatchers.IO)
                {



                    authClient.fetchCategorization(
                        originalAppPackageName
                    )



                }

                // A null result is returned as empty but not stored, so the next call asks the
                // server again.
                if (res == null) {
                    return emptyList()
                }


                val primaryPackages = res.primary
                val secondaryPackages = res.secondary

                val now = System.currentTimeMillis()

                if (primaryPackages.isEmpty() && secondaryPackages.isEmpty()) {
                    // Stores a single marker row with an empty package name and flag 1 so later
                    // lookups return empty without a server call.
                    val errorSimilarApp = listOf(
                        SimilarApp(
                            originalAppPackageName,
                            "",
                            0,
                            0b00000001,
                            now
                        )

                    )


                    db.saveSimilarPackages(
                        originalAppPackageName,
                        errorSimilarApp
                    )


                    return emptyList()
                }

                // Example: primary [a, b] and secondary [x] give rows (a, 0, flag 0), (b, 1, flag
                // 0), (x, 0, flag 2), all with the same timestamp.
                val newSimilarPackages: MutableList<SimilarApp> =
                    ArrayList<SimilarApp>(primaryPackages.size + secondaryPackages.size)

                var index = 0

                for (packageName in primaryPackages) {
                    newSimilarPackages.add(
                        SimilarApp(
                            originalAppPackageName,
                            packageName,
                            index++,
                            0,
                            now
                        )
                    )
                }


                // Secondary entries restart their order index at 0, so the flag, not the index,
                // tells the two groups apart.
                index = 0
                for (label in secondaryPackages) {
                    newSimilarPackages.add(
                        SimilarApp(
                            originalAppPackageName,
                            label,
                            index++,
                            0b00000010,
                            now
                        )
                    )
                }

                db.saveSimilarPackages(
                    originalAppPackageName,
                    newSimilarPackages
                )



                return newSimilarPackages
            } catch (e: ServerConnectionException) {
                // Any other connection failure is rethrown and leaves this method, since the outer
                // catch takes only SQLException.
                if (e !is HttpException) {
                    throw e
                }
                // A 404 yields an empty list quietly; other HTTP codes are logged first, and in
                // both cases nothing is stored.
                if (e.code != 404) {
                    logError(e)
                }

                return emptyList()
            }
        } catch (e: SQLException) {
            // Covers database errors from both the read and the save; the caller then gets an
            // empty list.
            logError(e)
        }


        return emptyList()
    }


    override suspend fun getSimilarPackageNames(
        originalAppPackageName: String,
        limit: Boolean,
    ): List<String?> {
        val cached = getCachedSimilarPackageFlows(originalAppPackageName)


        val useLabels: MutableList<String?> = ArrayList<String?>()


        // Keeps only the flag-2 (secondary) rows, in their stored order.
        for (item in cached) {
            var labelNames: String? = null

// Only assign the string if the bit is set! Otherwise, it stays null.
            if (item.flags and 0b00000010 == 0b00000010) {
                labelNames = item.packageName
            }


            if (labelNames !== null) {
                useLabels.add(labelNames)
            }
        }

        if (!limit) {
            return useLabels
        }




        // Example: stored labels [x] and a job result [p, q] return [x, p, q]; an empty job result
        // returns [x] alone.
        val rawSimilarApps = fetchAndCacheSimilarApps(
            originalAppPackageName
        )

        if (rawSimilarApps.isEmpty()) {
            return useLabels
        }

        return useLabels + rawSimilarApps
    }


    override suspend fun getSimilarAppNames(originalAppPackageName: String): List<String?> {
        val cached = getCachedSimilarPackageFlows(originalAppPackageName)


        val useLabels: MutableList<String?> = ArrayList<String?>()


        // The flag-1 marker row never reaches this loop, because the lookup returns empty whenever
        // one is stored.
        for (item in cached) {
            var labelNames: String? = null

// Only keep entries without the secondary flag.
            if (item.flags and 0b00000010 == 0b00000010) {
                labelNames = null
            } else {
                labelNames = item.packageName
            }


            if (labelNames !== null) {
                useLabels.add(labelNames)
            }
        }

       return useLabels

    }




    override suspend fun isSimilarAppsEmpty(): Boolean {

            var count: Int =
                sessionStore.countSimilarApps()


            // Counts rows over all packages, so a stored marker row also makes this false.
            return count == 0

    }

}
