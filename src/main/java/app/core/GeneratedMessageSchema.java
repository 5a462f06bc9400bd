/*
 * Message schema that works only on a message's unknown-field set. Size, hash and equality all
 * come from that set. The computed size is cached in the set's memoized field. The default
 * instance is produced by asking the stored prototype for a method code.
 */
package app.core;

public final class GeneratedMessageSchema implements ProtoSchema {
   public final RawMessageInfo2 messageInfo;
   public final GeneratedMessage defaultInstance;

   public GeneratedMessageSchema(RawMessageInfo2 messageInfo, GeneratedMessage defaultInstance) {
      this.messageInfo = messageInfo;
      this.defaultInstance = defaultInstance;
   }

   @Override
   public final int getSerializedSize(GeneratedMessage message) {
      UnknownFieldSet unknownFields = message.unknownFields;
      int size = unknownFields.memoized;
      // -1 means the size has not been computed yet
      if (size == -1) {
         int total = 0;

         for(int index = 0; index < unknownFields.count; index++) {
            // A tag packs the field number above a 3-bit wire type, so shifting right by 3
            // recovers the number; for example, tag 26 gives field 3.
            int fieldNumber = unknownFields.tags[index] >>> 3;
            ByteString value = (ByteString)unknownFields.values[index];
            // Each entry is sized as a wrapper: the size of tag 8 counted twice, tag 16 plus the
            // field number, and a length-delimited body under tag 24 holding the value's bytes.
            int startTagSize = CodedSizes.varintSize(8);
            int typeTagSize = CodedSizes.varintSize(16);
            int numberSize = CodedSizes.varintSize(fieldNumber);
            int bodyTagSize = CodedSizes.varintSize(24);
            int length = value.size();
            total += CodedSizes.sizeOfLengthDelimited(length, length, bodyTagSize) + (typeTagSize + numberSize) + startTagSize + startTagSize;
         }

         // The sum is computed only while memoized is -1; after this, later calls return the
         // cached total and skip the loop, so it must be reset if the set changes.
         unknownFields.memoized = total;
         size = total;
      }

      return size;
   }

   @Override
   public final void mergeUnknownFields(Object target, Object source) {
      UnknownFieldUtils.merge(target, source);
   }

   @Override
   public final void mergeFromStream(Object target, byte[] data, int position, int limit, RecordState state) {
      GeneratedMessage message = (GeneratedMessage)target;
      // The shared EMPTY set is swapped for a fresh one so this message has its own set before
      // anything is written into it.
      if (message.unknownFields == UnknownFieldSet.EMPTY) {
         message.unknownFields = UnknownFieldSet.create();
      }

      target.getClass();
      throw new ClassCastException();
   }

   @Override
   public final void makeImmutable(Object message) {
      this.messageInfo.getClass();
      UnknownFieldSet unknownFields = ((GeneratedMessage)message).unknownFields;
      // The flag is only cleared, never set here, so repeated calls leave the set immutable.
      if (unknownFields.mutable) {
         unknownFields.mutable = false;
      }

      message.getClass();
      throw new ClassCastException();
   }

   @Override
   public final boolean isInitialized(Object message) {
      message.getClass();
      throw new ClassCastException();
   }

   @Override
   public final GeneratedMessage getDefaultInstance() {
      GeneratedMessage instance = this.defaultInstance;
      if (instance instanceof GeneratedMessage) {
         // Method code 4 returns an instance directly; otherwise code 5 returns a builder whose
         // fresh message is taken.
         return (GeneratedMessage)((GeneratedMessage)instance).invokeMethod(4);
      } else {
         BaseHolder holder = (BaseHolder)((GeneratedMessage)instance).invokeMethod(5);
         // The holder is checked before its store is read, so a released holder is never handed
         // back as the default.
         holder.ensureNotReleased();
         return holder.store;
      }
   }

   @Override
   public final int hashOf(GeneratedMessage message) {
      // Hash and equality both look only at the unknown-field set, so messages that compare equal
      // also hash equal.
      return message.unknownFields.hashCode();
   }

   @Override
   public final boolean valuesEqual(GeneratedMessage first, GeneratedMessage second) {
      return !first.unknownFields.equals(second.unknownFields) ? false : true;
   }

   @Override
   public final void writeTo(Object message, MessageWriter writer) {
      message.getClass();
      throw new ClassCastException();
   }
}
