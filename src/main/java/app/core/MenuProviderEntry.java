/*
 * Wraps one Provider; handleItemSelected takes no item, so it gives only a yes-or-no result.
 */
package app.core;

// A menu provider added to a menu host.
public final class MenuProviderEntry {
    public final Provider provider;

    public MenuProviderEntry(Provider provider) {
        this.provider = provider;
    }

    public interface Provider {
        boolean handleItemSelected();
    }
}
