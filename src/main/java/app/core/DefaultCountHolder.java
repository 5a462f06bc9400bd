/*
 * Singleton that reports the S extension version read through CompatApi as its default count.
 */
package app.core;

public final class DefaultCountHolder {
    public static final DefaultCountHolder INSTANCE = new DefaultCountHolder();

    public final int getDefaultCount() {
        return CompatApi.getSExtensionVersion();
    }
}
