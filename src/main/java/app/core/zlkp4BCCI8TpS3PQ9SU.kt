package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The dispatcher for blocking I/O work; hands its blocks to [Dispatchers.IO]. */
class zlkp4BCCI8TpS3PQ9SU private constructor() : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.IO.dispatch(context, block)
    override fun isDispatchNeeded(context: CoroutineContext) = Dispatchers.IO.isDispatchNeeded(context)

    companion object {
        @JvmField val Uan0rPkPy9SJeaKyJuLvGJPqc0 = zlkp4BCCI8TpS3PQ9SU()
    }
}
