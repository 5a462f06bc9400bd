package app.core

/** An icon request that never has an icon. */
abstract class NullRequest(key: ProfileQuery, itemKey: PackedId, stringKey: String, source: SessionMode, user: SectionKey, position: Int?, params: RetryPolicy) :
    AbstractIconItem(key, itemKey, stringKey, source, user, position, params)
