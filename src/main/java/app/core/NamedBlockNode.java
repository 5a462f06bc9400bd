/*
 * Pairs a sub-block's name with its Block, both fixed at construction.
 */
package app.core;

// A named sub-block of a format.
public final class NamedBlockNode {
    public final String name;
    public final Block block;

    public NamedBlockNode(String name, Block block) {
        this.name = name;
        this.block = block;
    }
}
