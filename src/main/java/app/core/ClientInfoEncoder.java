package app.core;

import java.io.IOException;

/**
 * Stateless singleton that writes a client-info request as two fields.
 */
public final class ClientInfoEncoder implements Encoder2 {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final EncodingField CLIENT_TYPE = EncodingField.of("clientType");
    public static final EncodingField ANDROID_CLIENT_INFO = EncodingField.of("androidClientInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientInfoHolder clientInfoHolder = (ClientInfoHolder) ((ClientInfoRequest) obj);
        ValueWriter valueWriter = (ValueWriter) ((ValueWriter) obj2);
        clientInfoHolder.getClass();
        // The client type is always the fixed Android value, whatever the request holds.
        valueWriter.add(CLIENT_TYPE, PlatformType.ANDROID_FIREBASE);
        valueWriter.add(ANDROID_CLIENT_INFO, clientInfoHolder.info);
    }
}
