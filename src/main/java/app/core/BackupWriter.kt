/*
 * Lets the manager's writeBackup be passed around as a function of an output stream.
 */
package app.core

import java.io.OutputStream

/** Writes the backup of its manager into a stream. */
class BackupWriter(val owner: BackupRestoreManager) : (OutputStream) -> Unit {
    override fun invoke(out: OutputStream) = owner.writeBackup(out)
}
