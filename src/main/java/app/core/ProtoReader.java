/*
 * Declares a reader for protocol-buffer style input. Scalar methods return the next value of one
 * encoding, and list methods add decoded values to a list the caller supplies. Message and group
 * methods decode nested values using a MessageSchema and an ExtensionRegistry.
 */
package app.core;

import java.io.IOException;
import java.util.List;

public interface ProtoReader {
    /**
     * This and several other list readers declare no IOException, so unlike readDoubleList or
     * readEnumList they cannot throw that checked exception to the caller.
     */
    void readBoolList(List list);

    void readBytesList(List list);

    boolean readBool() throws IOException;

    double readDouble() throws IOException;

    void readDoubleList(List list) throws IOException;

    int readEnumValue() throws IOException;

    void readEnumList(List list) throws IOException;

    void readFixed32List(List list);

    void readFixed64List(List list);

    float readFloat() throws IOException;

    void readFloatList(List list);

    int readInt32() throws IOException;

    void readInt32List(List list);

    void readInt64List(List list);

    /**
     * Returns the decoded message as a plain Object, so callers cast it to the type the schema
     * describes.
     */
    Object readMessage(MessageSchema schema, ExtensionRegistry extensionRegistry) throws IOException;

    void readMessageList(List list, MessageSchema schema, ExtensionRegistry extensionRegistry) throws IOException;

    ByteString readBytes() throws IOException;

    long readFixed64() throws IOException;

    /**
     * Fills an existing target object rather than returning a new one, as readGroup does.
     */
    void readGroupInto(Object protoMessageTarget, MessageSchema schema, ExtensionRegistry extensionRegistry) throws IOException;

    Object readGroup(MessageSchema schema, ExtensionRegistry extensionRegistry) throws IOException;

    void readGroupList(List list, MessageSchema schema, ExtensionRegistry extensionRegistry) throws IOException;

    String readLazyString() throws IOException;

    int readSFixed32() throws IOException;

    void readSFixed32List(List list);

    long readSFixed64() throws IOException;

    void readSFixed64List(List list);

    void readSInt32List(List list);

    int readSInt32() throws IOException;

    void readSInt64List(List list);

    long readSInt64() throws IOException;

    void readStringList(List list) throws IOException;

    /**
     * Returns the next field tag without declaring IOException.
     */
    int readTag();

    void readUInt32List(List list);

    long readUInt64() throws IOException;

    void readUInt64List(List list);

    String readString() throws IOException;

    int readUInt32() throws IOException;

    int readByteString() throws IOException;

    int readRawVarint32() throws IOException;

    long readRawVarint64() throws IOException;

    void readByteStringList(List list);
}
