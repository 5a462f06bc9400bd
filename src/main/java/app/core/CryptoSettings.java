package app.core;

// Decryption settings of a playback session.
public final class CryptoSettings {
}
