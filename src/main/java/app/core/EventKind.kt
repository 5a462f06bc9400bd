/*
 * Maps the numbers events carry to kinds; ordinal(2) gives 1, and a number with no kind gives -1.
 */
package app.core

/** The kinds of [TimelineEvent], by the number the event carries. */
enum class EventKind(val id: Int) {
    LAUNCH(1),
    NOTIFICATION(2);

    companion object {
        /** The ordinal of the kind numbered [kind], or -1 when there is none. */
        fun ordinal(kind: Int) = entries.indexOfFirst { it.id == kind }
    }
}
