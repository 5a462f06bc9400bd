package app.core;

import java.io.IOException;

/**
 * Per-message schema operations: sizing, creating, merging, freezing, comparing, hashing and
 * writing messages.
 */
public interface MessageSchema {
   int getSerializedSize(androidx.datastore.preferences.protobuf.eSSpa3UmvWCobg message);

   Object newInstance();

   void mergeFromStream(Object message, ProtoReader reader, ExtensionRegistry registry) throws IOException;

   void makeImmutable(Object message);

   void mergeInto(androidx.datastore.preferences.protobuf.eSSpa3UmvWCobg target,
         androidx.datastore.preferences.protobuf.eSSpa3UmvWCobg source);

   boolean valuesEqual(androidx.datastore.preferences.protobuf.eSSpa3UmvWCobg first,
         androidx.datastore.preferences.protobuf.eSSpa3UmvWCobg second);

   int hashOf(androidx.datastore.preferences.protobuf.jHnib3QanZaBqDCV message);

   void writeTo(Object message, Clock2 writer) throws IOException;

   boolean isInitialized(Object message);
}
