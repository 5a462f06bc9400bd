/*
 * Wraps the three parts of a raw message description and decodes its flags once, in the
 * constructor, from the info string. syntax and isMessageSetWireFormat then only test single bits
 * of those cached flags. The getters hand back the stored references, so the objects array is
 * shared with every caller.
 */
package app.core;

/**
 * Message info in its raw form, as a generated message hands it out for code 3: the default
 * instance, an encoded info string and the objects (field names, verifiers, classes) it refers to.
 * The first character of the info string holds the flags: bit 1 proto2, bit 2 message-set wire
 * format.
 */
public final class RawMessageInfo2 {
    public final GeneratedMessage defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo2(GeneratedMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        this.flags = decodeFlags(info);
    }

    /** Decodes the varint spread over the leading characters (13 bits per char above 0xD800). */
    private static int decodeFlags(String info) {
        // An empty info string gives flags 0, which reads as syntax 2 without message-set format.
        if (info.isEmpty()) {
            return 0;
        }
        // A first char below 0xD800 is the whole value: a leading char of 3 gives flags 3, so
        // syntax() is 1 and isMessageSetWireFormat() is true.
        int value = info.charAt(0);
        if (value < 0xD800) {
            return value;
        }
        // Otherwise its low 13 bits start the value, and each later char adds 13 higher bits until
        // one below 0xD800 ends it: chars 0xD801 then 0x0002 give 1 | (2 << 13) = 16385.
        int result = value & 0x1FFF;
        int shift = 13;
        int position = 1;
        while (position < info.length()) {
            value = info.charAt(position++);
            if (value < 0xD800) {
                return result | (value << shift);
            }
            result |= (value & 0x1FFF) << shift;
            shift += 13;
        }
        return result;
    }

    /** 1 for proto2, 2 for proto3, as flag bit 1 says. */
    public int syntax() {
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    public boolean isMessageSetWireFormat() {
        return (this.flags & 2) == 2;
    }

    public GeneratedMessage getDefaultInstance() {
        return this.defaultInstance;
    }

    public String getStringInfo() {
        return this.info;
    }

    public Object[] getObjects() {
        return this.objects;
    }
}
