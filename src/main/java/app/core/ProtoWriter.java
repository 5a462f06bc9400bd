package app.core;

import java.io.IOException;

/**
 * The context a protobuf message encoder writes into; a nested field is written as a
 * length-delimited sub-message described by its field descriptor.
 */
public interface ProtoWriter {
    /**
     * Returns a ProtoWriter so nested writes can chain; writing failures surface as IOException.
     */
    ProtoWriter writeNested(FieldDescriptor descriptor, Object value) throws IOException;
}
