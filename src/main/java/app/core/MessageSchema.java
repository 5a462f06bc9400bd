/*
 * Contract for working with one message type from outside the message: building instances, parsing
 * from a reader, sizing and writing, merging, freezing, and comparing.
 */
package app.core;

import java.io.IOException;

public interface MessageSchema {
   int getSerializedSize(GeneratedMessage message);

   Object newInstance();

   void mergeFromStream(Object message, ProtoReader reader, ExtensionRegistry registry) throws IOException;

   void makeImmutable(Object message);

   void mergeInto(GeneratedMessage target,
         GeneratedMessage source);

   boolean valuesEqual(GeneratedMessage first,
         GeneratedMessage second);

   /**
    * Implementations must agree with valuesEqual: messages that compare equal need equal hashes.
    */
   int hashOf(GeneratedMessage message);

   void writeTo(Object message, MessageWriter writer) throws IOException;

   boolean isInitialized(Object message);
}
