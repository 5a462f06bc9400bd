/*
 * Copies the given rows into itself, so later changes to the source collection do not show up
 * here.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

/** The rows a sheet adapter was built from. */
public class TileSource extends ArrayList<Object> {
    public TileSource(Collection<?> rows) {
        super(rows);
    }
}
