/*
 * Single accessor interface; implementations choose which File getFile returns.
 */
package app.core;

import java.io.File;

/**
 * Something whose data lives in a file.
 */
public interface FileSource {

    File getFile();
}
