package app.core

import dralalio.launcher.play_store.ReferrerDetails

/** Store services used by the activities: the install referrer. */
interface BaseActivityPlayStore {
    /** Throws ReferrerException when the referrer service cannot answer. */
    suspend fun fetchReferrer(): ReferrerDetails
}
