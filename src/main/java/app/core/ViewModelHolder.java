/*
 * Wraps a Provider whose get builds or returns the view model when asked.
 */
package app.core;

/** Holds the provider of a view model. */
public final class ViewModelHolder {
    public final Provider provider;

    public ViewModelHolder(Provider provider) {
        this.provider = provider;
    }

    /** Makes or finds the view model. */
    public interface Provider {
        Object get();
    }
}
