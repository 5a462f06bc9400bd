/*
 * Encodes a memory region as four keyed fields (base address, size, name and uuid) through a
 * FieldWriter. One shared instance is built in the static initializer, and the field keys are
 * fixed constants.
 */
package app.core;

import java.io.IOException;

public final class MemoryRegionSerializer implements Encoder2 {
    public static final MemoryRegionSerializer INSTANCE;
    public static final FieldKey BASE_ADDRESS_KEY = FieldKey.of("baseAddress");
    public static final FieldKey SIZE_KEY = FieldKey.of("size");
    public static final FieldKey NAME_KEY = FieldKey.of("name");
    public static final FieldKey UUID_KEY = FieldKey.of("uuid");

    @Override // app.core.Encoder2
    public final void encode(Object obj, Object obj2) throws IOException {
        MemoryRegionBase memoryRegionBase = (MemoryRegionBase) obj;
        FieldWriter recordWriter = (FieldWriter) obj2;
        // Only MemoryRegionData is accepted; any other MemoryRegionBase subtype throws
        // ClassCastException here.
        MemoryRegionData memoryRegionData = (MemoryRegionData) memoryRegionBase;
        recordWriter.addLong(BASE_ADDRESS_KEY, memoryRegionData.baseAddress);
        recordWriter.addLong(SIZE_KEY, memoryRegionData.size);
        recordWriter.add(NAME_KEY, memoryRegionData.name);
        String str = memoryRegionData.uuid;
        // The uuid is written as UTF-8 bytes; a null uuid still writes the field, with a null
        // value.
        byte[] bytes = str != null ? str.getBytes(java.nio.charset.StandardCharsets.UTF_8) : null;
        recordWriter.add(UUID_KEY, bytes);
    }

    static {
        MemoryRegionSerializer memoryRegionSerializer = new MemoryRegionSerializer();
        INSTANCE = memoryRegionSerializer;
    }
}
