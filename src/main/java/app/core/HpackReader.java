/*
 * Decodes HPACK header-block primitives from an okio source and keeps the dynamic table that
 * indexed headers refer to. readPrefixInt decodes prefix-coded integers, readByteString reads
 * length-prefixed strings raw or through the Huffman tree, and headerAt resolves an index against
 * the static table and then the dynamic table. insertEntry stores new entries, calling
 * evictToRecoverBytes first so the byte total stays within maxSize. The table fills from the
 * array's end toward index 0, so the newest entry sits just above head and the oldest at the last
 * index.
 */
package app.core;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import okio.Source;

public final class HpackReader {
    public final BufferedSource source;
    public HeaderEntry[] dynamicTable;
    public int size;
    /**
     * Next slot to write; 7 is the last index of the initial eight-slot array, so the first insert
     * lands at the end.
     */
    public int head = 7;
    public int count = 0;
    public int maxSize = 4096;
    /**
     * Receives every entry passed to insertEntry, including one too large to store in the table.
     */
    public final ArrayList pendingHeaders = new ArrayList();

    public HpackReader(Source byteSource) {

        BufferedSource byteReader = Okio.buffer(byteSource);

        this.source = byteReader;
        this.dynamicTable = new HeaderEntry[8];
    }

    /**
     * Drops the oldest entries until at least maxByteCount bytes are freed or the table is empty,
     * then slides the survivors to the array's end and returns how many were dropped; zero or
     * negative input drops none. Example: length 8 with entries at 5..7, evicting index 7 copies
     * slots 5..6 to 6..7 and moves head from 4 to 5.
     */
    public final int evictToRecoverBytes(int maxByteCount) {

        int numberToEvict = 0;

        if (maxByteCount > 0) {

            int firstIndexInTable = dynamicTable.length - 1;

            int currentHead;

            // The oldest entries sit at the end of the table and go first.
            while(true) {

                currentHead = head;

                if (firstIndexInTable < currentHead || maxByteCount <= 0) {

                    break;
                }

                int toEvictCount = dynamicTable[firstIndexInTable].size;

                maxByteCount -= toEvictCount;
                size -= toEvictCount;

                count--;

                numberToEvict++;
                firstIndexInTable--;
            }

            HeaderEntry[] headerEntryArray = dynamicTable;

            int position1 = currentHead + 1;
            int position2 = position1 + numberToEvict;
            int length = count;

            System.arraycopy(headerEntryArray, position1, headerEntryArray, position2, length);

            head += numberToEvict;
        }

        return numberToEvict;
    }

    public final void insertEntry(HeaderEntry headerEntry) {

        pendingHeaders.add(headerEntry);

        int maxSize = this.maxSize;

        int headerSize = headerEntry.size;

        // An entry larger than the whole table empties it and is not stored.
        if (headerSize > maxSize) {

            Arrays.fill(this.dynamicTable, null);

            this.head = this.dynamicTable.length - 1;
            this.count = 0;
            this.size = 0;
            return;
        }

        // Frees just enough bytes for the new entry: size 4000, entry 200 and maxSize 4096 ask for
        // 104 bytes, while a result of zero or less evicts nothing.
        evictToRecoverBytes((size + headerSize) - maxSize);

        int count = this.count;

        HeaderEntry[] headerEntryArray = dynamicTable;

        // A full table doubles: the old entries go unchanged into the upper half and head becomes
        // the last index of the lower half, so 8 full slots become 16 with entries at 8..15 and
        // head 7.
        if (count + 1 > headerEntryArray.length) {

            HeaderEntry[] newHeaderEntryArray = new HeaderEntry[headerEntryArray.length * 2];

            System.arraycopy(headerEntryArray, 0, newHeaderEntryArray, headerEntryArray.length, headerEntryArray.length);

            head = dynamicTable.length - 1;

            dynamicTable = newHeaderEntryArray;
        }

        int headCopy = head;
        int nextHead = headCopy;

        head = nextHead - 1;

        dynamicTable[headCopy] = headerEntry;

        this.count = count + 1;

        size += headerSize;
    }

    /**
     * Indices inside the static table return a static name; the rest map to head+1 plus the offset
     * past it, so the first index beyond the static table gives the newest dynamic entry. The
     * error reports the index one-based.
     */
    public final ByteString headerAt(int index) throws IOException {

        if(index >= 0) {

            HeaderEntry[] headerEntryArray = StaticTable.STATIC_TABLE;

            if(index <= headerEntryArray.length - 1) {

                return headerEntryArray[index].name;
            }
        }

        int i = index - StaticTable.STATIC_TABLE.length;
        int index3 = head + 1 + i;

        if(index3 >= 0) {

            HeaderEntry[] dynamicTable = this.dynamicTable;

            if(index3 < dynamicTable.length) {

                return dynamicTable[index3].name;
            }
        }

        throw new IOException("Header index too large " + (index + 1));
    }

    /**
     * bits is the all-ones prefix mask and also accumulates the result. Example with mask 31 and
     * bytes 31, 154, 10: 31 plus 26 gives 57, then 10 shifted by 7 adds 1280, returning 1337.
     */
    public final int readPrefixInt(int prefix, int bits) throws IOException {

        int value = prefix & bits;

        if(value < bits) {

            return value;
        }

        int multiplier = 0;

        // Continuation bytes carry seven bits each, least significant first.
        while(true) {

            byte nextByte = source.readByte();
            int readByte = nextByte & 255;

            if ((nextByte & 128) == 0) {

                long total = ((long) readByte << multiplier) + bits;

                if (total > Integer.MAX_VALUE) {

                    throw new EOFException("HPACK integer overflow");
                }

                return (int) total;
            }

            // Four continuation bytes already carry 28 bits, so a fifth would overflow an int.
            if (multiplier >= 28) {

                throw new EOFException("HPACK integer overflow");
            }

            bits += (nextByte & Byte.MAX_VALUE) << multiplier;
            multiplier += 7;
        }
    }

    /**
     * The first byte's high bit flags Huffman coding and its low seven bits start the length; a
     * raw string is read directly with that length.
     */
    public final ByteString readByteString() throws IOException {

        BufferedSource reader = source;

        byte nextByte = reader.readByte();

        boolean isHuffmanEncoded = (nextByte & 128) == 128;

        long readByte = readPrefixInt(nextByte & 255, 127);

        if(isHuffmanEncoded) {

            Buffer sink = new Buffer();

            HuffmanNode root = Huffman.ROOT;

            HuffmanNode node = root;

            long j = 0;
            int accumulatedBits = 0;
            int bufferedBits = 0;

            while(j < readByte) {

                byte nextByte2 = reader.readByte();

                bufferedBits = (bufferedBits << 8) | (nextByte2 & 255);
                accumulatedBits += 8;

                // Each step indexes the children with the top eight unconsumed bits: an inner node
                // consumes all eight and descends, while a leaf emits its symbol and consumes only
                // node.bits.
                while(accumulatedBits >= 8) {

                    int shiftBits = accumulatedBits - 8;

                    int huffmanIndex = (bufferedBits >>> shiftBits) & 255;

                    node = ((HuffmanNode[]) node.children)[huffmanIndex];

                    if((HuffmanNode[]) node.children != null) {

                        accumulatedBits -= 8;
                    }
                    else {

                        sink.writeByte(node.symbol);

                        accumulatedBits -= node.bits;

                        node = root;
                    }
                }

                j++;
            }

            // Decode the remaining bits that still form complete symbols.
            while(accumulatedBits > 0) {

                int shiftBits = 8 - accumulatedBits;

                int huffmanIndex = (bufferedBits << shiftBits) & 255;

                node = ((HuffmanNode[]) node.children)[huffmanIndex];

                // Leftover bits are zero-padded on the right; decoding stops at an inner node or
                // at a leaf whose code is longer than the bits left.
                if((HuffmanNode[]) node.children == null) {

                    if (node.bits <= accumulatedBits) {

                        sink.writeByte(node.symbol);

                        accumulatedBits -= node.bits;

                        node = root;
                    }
                    else {

                        break;
                    }
                }
                else {

                    break;
                }
            }

            return sink.readByteString();
        }

        return reader.readByteString(readByte);
    }
}
