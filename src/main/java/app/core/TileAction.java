/*
 * Runs a tile's behaviour, given the tile option that was used.
 */
package app.core;

/** What a tile does when it is used. */
public interface TileAction {
    void run(TileOption option);
}
