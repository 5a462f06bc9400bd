/*
 * Only holds FileSaveException, whose cause is null when left out.
 */
package dralalio.launcher.util

/** Saving files to shared storage. */
object FileSaver {
    class FileSaveException(message: String?, cause: Throwable? = null) : Exception(message, cause)
}
