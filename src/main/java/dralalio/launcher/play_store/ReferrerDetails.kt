package dralalio.launcher.play_store

/** Install referrer as reported by the store. */
data class ReferrerDetails(val installReferrer: String?, val referrerClickTimestampSeconds: Long, val installBeginTimestampSeconds: Long)
