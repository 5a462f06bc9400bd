/*
 * Translates a sheet row type into an indicator code.
 */
package app.core;

/**
 * Maps a sheet row type to its selection indicator: 0 switch, 1 radio button, 2 checkbox, and 3
 * none. Action rows (type 4) have no indicator either; any other type gives -1.
 */
public final class TileTypes {

    private TileTypes() {
    }

    /**
     * resolveType(2) gives 2, resolveType(4) gives 3, and resolveType(5) or any negative type
     * gives -1.
     */
    public static int resolveType(int type) {
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
                return type;
            case 4:
                return 3;
            default:
                return -1;
        }
    }
}
