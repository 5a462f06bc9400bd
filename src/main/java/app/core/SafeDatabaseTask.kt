package app.core

import android.database.SQLException

/**
 * Task that safely executes database operations with standardized error handling.
 */
class SafeDatabaseTask(
    private val database: SearchSource,
    private val errorHandler: ErrorReporter
) {
    /**
     * Runs the database operation, reporting any SQL exception.
     */
    suspend fun run() {
        // Only SQLException is caught. Any other exception, including cancellation, still reaches
        // the caller.
        try {
            database.execute()
        } catch (e: SQLException) {
            errorHandler.report(e, null)
        }
    }
}
