package app.core

// Outcome of the apps-changed check: keys to upsert, remove, disable and hide, and whether it was complete.
class AppsChangedResult(
    @JvmField val upsert: Set<ComponentUserKey>,
    @JvmField val remove: Set<ComponentUserKey>,
    @JvmField val disable: Set<ComponentUserKey>,
    @JvmField val hide: Set<ComponentUserKey>,
    @JvmField val complete: Boolean,
)
