/*
 * A ZipEntry predicate; only kind 23 filters anything.
 */
package app.core;

import java.util.zip.ZipEntry;

/** Which archive entries a file store exposes; kind 23 hides compiled classes. */
public final class EntryFilter implements kotlin.jvm.functions.Function1<ZipEntry, Boolean> {
    public final int kind;

    public EntryFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(ZipEntry entry) {
        // endsWith is case-sensitive: a/B.class is hidden, while a/B.CLASS and res/x.png stay
        // visible.
        if (kind == 23) return !entry.getName().endsWith(".class");
        return true;
    }
}
