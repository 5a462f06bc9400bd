package app.core

/** An icon request for a fixed drawable resource; 0 means none. */
abstract class ResolverRequestHolder(@JvmField val resId: Int, key: ProfileQuery, itemKey: PackedId, stringKey: String, source: SessionMode, user: SectionKey, position: Int?, params: RetryPolicy) :
    AbstractIconItem(key, itemKey, stringKey, source, user, position, params)
