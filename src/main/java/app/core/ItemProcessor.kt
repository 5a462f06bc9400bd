/*
 * Suspending function object that, when invoked, asks the icon pack to load asynchronously for the
 * activity host's label.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class ItemProcessor(
    private val processor: IconPack,
    private val request: ActivityHost,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        processor.loadAsync(request.label)
    }
}
