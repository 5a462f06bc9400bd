/*
 * Holds one shared factory, settingsHost, created once as BasicInfoFactory of kind 0.
 */
package app.core;

// Shared info factories.
public final class InfoFactories {
    public static final InfoFactory settingsHost = new BasicInfoFactory(0);

    private InfoFactories() {
    }
}
