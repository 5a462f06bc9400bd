package app.core;

import java.io.IOException;

public final class LogEventEncoder implements Encoder2 {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    public static final FieldKey timestampKey = FieldKey.of("timestamp");
    public static final FieldKey typeKey = FieldKey.of("type");
    public static final FieldKey appKey = FieldKey.of("app");
    public static final FieldKey deviceKey = FieldKey.of("device");
    public static final FieldKey logKey = FieldKey.of("log");
    public static final FieldKey rolloutsKey = FieldKey.of("rollouts");

    @Override
    public void encode(Object data, Object target) throws IOException {
        // Both arguments must be a CrashEvent and a FieldWriter, or the casts throw
        // ClassCastException. Fields are always written in this fixed order, with timestamp as a
        // long.
        CrashEvent event = (CrashEvent) data;
        FieldWriter writer = (FieldWriter) target;
        writer.addLong(timestampKey, event.timestamp);
        writer.add(typeKey, event.type);
        writer.add(appKey, event.app);
        writer.add(deviceKey, event.device);
        writer.add(logKey, event.log);
        writer.add(rolloutsKey, event.rollouts);
    }
}
