/*
 * Encodes a client-info request into two named fields: a fixed Android Firebase platform type
 * under clientType and the holder's info under androidClientInfo. One shared instance and the two
 * field keys are exposed as constants.
 */
package app.core;

import java.io.IOException;

public final class ClientInfoEncoder implements Encoder2 {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldKey CLIENT_TYPE = FieldKey.of("clientType");
    public static final FieldKey ANDROID_CLIENT_INFO = FieldKey.of("androidClientInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientInfoHolder clientInfoHolder = (ClientInfoHolder) ((ClientInfoRequest) obj);
        FieldWriter valueWriter = (FieldWriter) ((FieldWriter) obj2);
        // Calling getClass dereferences the holder, so a null request fails here with
        // NullPointerException before any field is written.
        clientInfoHolder.getClass();
        valueWriter.add(CLIENT_TYPE, PlatformType.ANDROID_FIREBASE);
        valueWriter.add(ANDROID_CLIENT_INFO, clientInfoHolder.info);
    }
}
