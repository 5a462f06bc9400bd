/*
 * Encodes a FileWrapper into a ProtoWriter by writing its file as one nested field, described by a
 * static storageMetrics descriptor.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsSerializer implements Encoder2 {
    public static final StorageMetricsSerializer instance = new StorageMetricsSerializer();
    public static final FieldDescriptor descriptor;

    @Override
    public final void encode(final Object value, final Object o2) throws IOException {
        final FileWrapper fileWrapper = (FileWrapper) value;
        final ProtoWriter protoWriter = (ProtoWriter) o2;
        final FileSource file = fileWrapper.file;
        protoWriter.writeNested(StorageMetricsSerializer.descriptor, file);
    }

    static {
        // The descriptor carries a property keyed by Metric.class holding FieldSetter(1), built
        // once when the class loads.
        final HashMap mapOf = StringUtils.mapOf(Metric.class, new FieldSetter(1));
        descriptor = new FieldDescriptor("storageMetrics", StringUtils.build(mapOf));
    }
}
