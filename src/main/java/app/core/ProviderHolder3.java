/*
 * Holds a single Provider, fixed at construction as wrapped.
 */
package app.core;

public final class ProviderHolder3 {
        public final Provider wrapped;

        public ProviderHolder3(Provider provider) {
            this.wrapped = provider;
        }
    }
