/*
 * Immutable pair of the server's public key and this device's secret string, passed around
 * together.
 */
package app.core;

import java.security.PublicKey;

/**
 * The server's public key and this device's secret (stored random value plus ANDROID_ID).
 */
public final class DeviceCredentials {
    public final PublicKey publicKey;
    public final String secret;

    public DeviceCredentials(PublicKey publicKey, String secret) {
        this.publicKey = publicKey;
        this.secret = secret;
    }
}
