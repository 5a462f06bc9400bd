package app.core

class EventQueue {
        val items = ArrayList<Any?>()

        fun add(x: Any?) {
            items.add(x)
        }

        // Visits the items from the last one added to the first.
        suspend fun forEachSuspend(action: suspend (Any?) -> Unit) {
            for (index in items.lastIndex downTo 0) action(items[index])
        }

        /**
         * Like forEachSuspend, hands items to d newest first, and leaves them in the list.
         */
        fun drainTo(d: ObjectFunction) {
            for (index in items.lastIndex downTo 0) d.apply(items[index])
        }

        /**
         * Removes only the first element equal to x.
         */
        fun remove(x: Any?) {
            items.remove(x)
        }
    }
