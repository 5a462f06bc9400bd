package app.core

/**
 * Source that loads its content in the app-wide scope for a load request.
 */
interface ListSource {
    suspend fun load(scope: Context2, request: LoadRequest)
}
