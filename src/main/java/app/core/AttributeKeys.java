/*
 * Builds a fixed SparseIntArray once, at class load, that maps each index 0 through 20 to one key
 * value from 1 through 21.
 */
package app.core;

import android.util.SparseIntArray;

/**
 * Maps styleable attribute indices to internal attribute keys.
 */
public abstract class AttributeKeys {
    public static final SparseIntArray attrIdMap;

    static {
        SparseIntArray arr = new SparseIntArray();
        attrIdMap = arr;
        // Lookups go straight through the table: get(13) gives 1 and get(0) gives 9. A get on an
        // index never added returns 0, which no entry uses as a value.
        arr.append(13, 1);
        attrIdMap.append(11, 2);
        attrIdMap.append(14, 3);
        attrIdMap.append(10, 4);
        attrIdMap.append(19, 5);
        attrIdMap.append(17, 6);
        attrIdMap.append(16, 7);
        attrIdMap.append(20, 8);
        attrIdMap.append(0, 9);
        attrIdMap.append(9, 10);
        attrIdMap.append(5, 11);
        attrIdMap.append(6, 12);
        attrIdMap.append(7, 13);
        attrIdMap.append(15, 14);
        attrIdMap.append(3, 15);
        attrIdMap.append(4, 16);
        attrIdMap.append(1, 17);
        attrIdMap.append(2, 18);
        attrIdMap.append(8, 19);
        attrIdMap.append(12, 20);
        attrIdMap.append(18, 21);
    }
}
