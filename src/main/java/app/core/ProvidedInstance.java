package app.core;

/**
 * The single value {@link ProviderHolder2} supplies, made on first use by {@link TypeHolder}.
 */
public final class ProvidedInstance {
}
