/*
 * Message holding a version and one payload in a shared slot, with payloadCase recording which
 * setter ran last. Static setters change a given message directly; dynamicMethod hands the runtime
 * the schema, new instances, builders and the default instance.
 */
package app.core;

public final class PayloadMessage extends GeneratedMessage {
   private int bitField;
   private int version;
   private Object payload;
   /**
    * 0 means no payload is set.
    */
   private int payloadCase = 0;
   private static final PayloadMessage DEFAULT_INSTANCE = new PayloadMessage();

   static {
      GeneratedMessage.registerDefaultInstance(PayloadMessage.class, DEFAULT_INSTANCE);
   }

   public static void setFirstPayload(PayloadMessage message, ImagePayload value) {
      // Replaces any payload set earlier, since both setters share this field.
      message.payload = value;
      message.payloadCase = 3;
   }

   // Stored as the given number minus one; marks the field as present.
   public static void setVersion(PayloadMessage message, int value) {
      // For example, setVersion(m, 3) stores 2.
      message.version = value - 1;
      message.bitField |= 1;
   }

   public static void setSecondPayload(PayloadMessage message, AlternatePayload value) {
      message.payload = value;
      message.payloadCase = 2;
   }

   public static PayloadMessageBuilder newBuilder() {
      return (PayloadMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   // Dispatches on the operation index passed by the message runtime.
   @Override
   public final Object dynamicMethod(int operation) {
      // Operations start at 1, so operation 1 hits case 0 and returns byte 1; operation 2 and
      // unknown values return null.
      switch (operation - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            // Schema built from the default instance, the version enum verifier and three payload
            // classes.
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", EnumVerifiers.VERSION_VERIFIER, AlternatePayload.class, ImagePayload.class, ExtraPayload.class});
         case 3:
            return new PayloadMessage();
         case 4:
            return new PayloadMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
