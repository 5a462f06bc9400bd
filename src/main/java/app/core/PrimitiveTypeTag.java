/*
 * Defines four shared PrimitiveTypeTag constants, and the static block creates each one once when
 * the class loads.
 */
package app.core;

public final class PrimitiveTypeTag extends TagBase {
    public static final PrimitiveTypeTag SLOT_A;
    public static final PrimitiveTypeTag SLOT_B;
    public static final PrimitiveTypeTag SLOT_C;
    public static final PrimitiveTypeTag SLOT_D;

    static {
        // Every slot is built with the same id 13, so the id alone cannot tell the slots apart;
        // code must go by which constant it holds.
        PrimitiveTypeTag primitiveTypeTag = new PrimitiveTypeTag(13);
        SLOT_A = primitiveTypeTag;
        PrimitiveTypeTag primitiveTypeTag2 = new PrimitiveTypeTag(13);
        SLOT_B = primitiveTypeTag2;
        PrimitiveTypeTag primitiveTypeTag3 = new PrimitiveTypeTag(13);
        SLOT_C = primitiveTypeTag3;
        PrimitiveTypeTag primitiveTypeTag4 = new PrimitiveTypeTag(13);
        SLOT_D = primitiveTypeTag4;
    }

    public PrimitiveTypeTag(int tagId) {
        super(tagId);
    }
}
