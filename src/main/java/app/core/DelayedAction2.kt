/*
 * Bridges onboarding params to CoroutineLauncher2, unpacking repository, state and deps on each
 * call and passing them on unchanged.
 */
package app.core

class DelayedAction2(
    private val delay: Boolean,
    private val params: OnboardingParams,
) {

    // Optionally waits 500 ms, then launches the observer factory on the repository.
    suspend operator fun invoke(scope: Context2) {
        if (delay) {
            kotlinx.coroutines.delay(500L)
        }
        val onboarding = params
        val repository = onboarding.repository
        val deps = onboarding.deps
        val options = deps.options
        val prefs = deps.prefs
        val saved = deps.saved
        val insets = deps.insets
        val state = onboarding.state
        // ObserverFactory takes state first, then saved, insets, options, prefs; keep this order
        // when changing the constructor.
        CoroutineLauncher2.launch(
            repository,
            ObserverFactory(state, saved, insets, options, prefs),
        )
    }
}
