/*
 * Supplier of a FileChannel whose only declared failure is FileNotFoundException.
 */
package app.core;

import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

// Opens a file channel to read from.
public interface FileChannelSource {
    FileChannel openChannel() throws FileNotFoundException;
}
