/*
 * Static helper that passes an Outline and a Path on to CompatApi.setOutlinePath.
 */
package app.core;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineHelper {
    public static void clipToPath(Outline outline, Path path) {
        CompatApi.setOutlinePath(outline, path);
    }
}
