/*
 * Writes a session record into a FieldWriter field by field, through one shared instance and one
 * FieldKey per field made once in the static block. The encode method casts the value through
 * SessionData to SessionRecord2 and adds twelve fields in a fixed order, from generator to
 * generatorType. Each field goes to the add overload chosen by its type, except the identifier,
 * which is turned into bytes first.
 */
package app.core;

import java.io.IOException;

public final class SessionEncoder implements Encoder2 {
   public static final SessionEncoder instance;
   public static final FieldKey generatorKey;
   public static final FieldKey identifierKey;
   public static final FieldKey appQualitySessionIdKey;
   public static final FieldKey startedAtKey;
   public static final FieldKey endedAtKey;
   public static final FieldKey crashedKey;
   public static final FieldKey appKey;
   public static final FieldKey userKey;
   public static final FieldKey osKey;
   public static final FieldKey deviceKey;
   public static final FieldKey eventsKey;
   public static final FieldKey generatorTypeKey;

   static {
      // Class initialization finishes before any caller can reach instance, so every key is set
      // before encode runs.
      instance = new SessionEncoder();
      generatorKey = FieldKey.of("generator");
      identifierKey = FieldKey.of("identifier");
      appQualitySessionIdKey = FieldKey.of("appQualitySessionId");
      startedAtKey = FieldKey.of("startedAt");
      endedAtKey = FieldKey.of("endedAt");
      crashedKey = FieldKey.of("crashed");
      appKey = FieldKey.of("app");
      userKey = FieldKey.of("user");
      osKey = FieldKey.of("os");
      deviceKey = FieldKey.of("device");
      eventsKey = FieldKey.of("events");
      generatorTypeKey = FieldKey.of("generatorType");
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      SessionData session = (SessionData)value;
      FieldWriter writer = (FieldWriter)context;
      // A value that is not a SessionRecord2 fails here with a ClassCastException. A null value
      // passes both casts and then fails with a NullPointerException when generator is read.
      SessionRecord2 record = (SessionRecord2)session;
      writer.add(generatorKey, record.generator);
      // The identifier is written as UTF-8 bytes, not as a string.
      byte[] identifierBytes = record.identifier.getBytes(java.nio.charset.StandardCharsets.UTF_8);
      writer.add(identifierKey, identifierBytes);
      // The remaining fields go through unchanged, so null fields reach the writer as null.
      writer.add(appQualitySessionIdKey, record.appQualitySessionId);
      writer.add(startedAtKey, record.startedAt);
      writer.add(endedAtKey, record.endedAt);
      writer.add(crashedKey, record.crashed);
      writer.add(appKey, record.app);
      writer.add(userKey, record.user);
      writer.add(osKey, record.os);
      writer.add(deviceKey, record.device);
      writer.add(eventsKey, record.events);
      writer.add(generatorTypeKey, record.generatorType);
   }
}
