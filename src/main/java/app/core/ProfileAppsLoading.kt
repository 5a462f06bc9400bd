package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Suspending form of ManagedProfileController.loadProfileApps for Kotlin callers.
suspend fun ManagedProfileController.loadProfileApps(packageName: String): Boolean =
    suspendCoroutineUninterceptedOrReturn { loadProfileApps(packageName, ResumeFrame(it)) }
