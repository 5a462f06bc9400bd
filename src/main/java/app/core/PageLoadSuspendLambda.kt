/*
 * Holds the parameters of one page load and runs it as a two-state suspendable step. Invoking it
 * makes a copy bound to the given completion and starts that copy with Unit. The copy builds a
 * PageLoader from the same parameters and passes it, with Dispatchers.IO and itself, to
 * hhOMfnFrzJi.lJdA2TlEZcc8TTejyuD6L0. If that call reports suspension, the marker is returned and
 * a later resume enters state 1.
 */
package app.core

import app.core.SuspendLambda
import app.core.MmCvBPejnbXT3nl
import app.core.NqhDq5hxSgaLgaADl
import app.core.QV8mXgPDEdq65Z6
import app.core.ZcBqD0tbL4G0
import app.core.cKK7fEgulH7YAhxt3iKrXVro8
import app.core.hhOMfnFrzJi
import app.core.hwP8Rohlvdn
import app.core.ixDliYENPA4rUy4ga
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class PageLoadSuspendLambda(
    val source: PageSource,
    val enabled: Boolean,
    val retry: Boolean,
    val verbose: Boolean,
    val pageIndex: Int,
    val dispatcher: AbstractIconItem,
    val controller: ShortcutController2,
    val timeout: Long,
    completion: QV8mXgPDEdq65Z6?
) : SuspendLambda(2, completion), ixDliYENPA4rUy4ga<cKK7fEgulH7YAhxt3iKrXVro8?, QV8mXgPDEdq65Z6?, Any?> {
    // 0 on the first run, 1 once resumed after the dispatched call suspended
    var label: Int = 0

    /**
     * Copies every captured parameter into a new instance, so each run starts at label 0; value is
     * not used.
     */
    override fun PugKhqIElfLur0zcgCpOVvqT0YSG(completion: QV8mXgPDEdq65Z6?, value: Any?): QV8mXgPDEdq65Z6 =
        PageLoadSuspendLambda(
            source,
            enabled,
            retry,
            verbose,
            pageIndex,
            dispatcher,
            controller,
            timeout,
            completion
        )

    /**
     * Returns the COROUTINE_SUSPENDED marker if the load suspended, otherwise Unit.
     */
    override fun zdRlKdptkYoNBYIWLNkEBNwR1zk(scope: cKK7fEgulH7YAhxt3iKrXVro8?, completion: QV8mXgPDEdq65Z6?): Any? =
        (PugKhqIElfLur0zcgCpOVvqT0YSG(completion, scope) as PageLoadSuspendLambda)
            .wxf1SSsLtz4DiZgqR4igb(Unit)

    override fun wxf1SSsLtz4DiZgqR4igb(result: Any?): Any? {
        val suspended = NqhDq5hxSgaLgaADl.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                MmCvBPejnbXT3nl.bg9Goqas8IEu7P4iSW(result)
                val dispatchers: ZcBqD0tbL4G0 = hwP8Rohlvdn.LEuae6iWBhj
                val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
                val loader = PageLoader(
                    source,
                    enabled,
                    retry,
                    verbose,
                    pageIndex,
                    dispatcher,
                    controller,
                    timeout,
                    null
                )
                // Set before the call, so a resume after suspension lands in branch 1 rather than
                // starting again.
                label = 1
                if (hhOMfnFrzJi.lJdA2TlEZcc8TTejyuD6L0(ioDispatcher, loader, this) === suspended) {
                    return suspended
                }
            }
            // On resume, the delivered result goes through the same check as on the first run,
            // then Unit is returned.
            1 -> MmCvBPejnbXT3nl.bg9Goqas8IEu7P4iSW(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
