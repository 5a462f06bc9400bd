/*
 * Value key compared only by type: equals and hashCode both use type alone, so two FontKey(1)
 * objects match the same row in hash maps.
 */
package app.core;

/**
 * Key of a font row in the font chooser: the font type (0 system, 1 custom file, 2 default,
 * 3 pro font); keys of the same type are equal so the stored type selects its row.
 */
public final class FontKey {
    public final int type;

    public FontKey(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FontKey && ((FontKey) o).type == this.type;
    }

    @Override
    public int hashCode() {
        return this.type;
    }
}
