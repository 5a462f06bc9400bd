package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs a compiled suspend lambda (a function of scope and continuation) as a Kotlin suspend block. */
@Suppress("UNCHECKED_CAST")
fun <T> suspendBlock(block: Any): suspend kotlinx.coroutines.CoroutineScope.() -> T =
    { suspendCoroutineUninterceptedOrReturn<T> { c -> (block as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(this, c) } }
