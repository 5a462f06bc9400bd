/*
 * Source of launched items since a time in milliseconds.
 */
package app.core;

import java.util.List;

/** Log of launched items, newest first. */
public interface WallpaperPaths {
    List<AbstractIconItem> getLaunchedSince(long timeMs);
}
