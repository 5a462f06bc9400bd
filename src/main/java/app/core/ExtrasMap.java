/*
 * Copies another ExtrasBase's entries into its map, then reads and writes entries by ExtrasKey.
 */
package app.core;

public final class ExtrasMap extends ExtrasBase {
    /**
     * The int is ignored; the map starts from ExtrasDefaults.EMPTY.
     */
    public ExtrasMap(int i) {
        this(ExtrasDefaults.EMPTY);
    }

    public ExtrasMap(ExtrasBase extrasBase) {
        this.map.putAll(extrasBase.map);
    }

    @Override
    public final Object get(ExtrasKey extrasKey) {
        return this.map.get(extrasKey);
    }

    public final void put(ExtrasKey extrasKey, Object obj) {
        this.map.put(extrasKey, obj);
    }
}
