/*
 * Tree node for table-driven HPACK Huffman decoding, which consumes one byte of input per step.
 */
package app.core;

/**
 * A node of the HPACK Huffman decoding tree: inner nodes have 256 children indexed by the next
 * eight input bits; leaves hold a symbol and how many of those eight bits its code ends with.
 */
public final class HuffmanNode {
    public final HuffmanNode[] children;
    public final int symbol;
    public final int bits;

    /** An inner node. */
    public HuffmanNode() {
        this.children = new HuffmanNode[256];
        this.symbol = 0;
        this.bits = 0;
    }

    /** A leaf for symbol whose code is codeBits long. */
    public HuffmanNode(int symbol, int codeBits) {
        this.children = null;
        this.symbol = symbol;
        // Keeps only the code length mod 8, with 0 read as 8: a 13-bit code gives 5, and a 16-bit
        // code gives 8.
        int rest = codeBits & 7;
        this.bits = rest == 0 ? 8 : rest;
    }
}
