/*
 * Lists two license kinds, lifetime and yearly, and fills a companion object and a default value,
 * built through CoroutineBuilders.lazy, once during static initialization.
 */
package app.core;

import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType$Companion;

public enum ProLicenseKind {
    LIFETIME, YEARLY;

    public static final ProLicenseType$Companion Companion;
    public static final Object defaultValue;

    static {
        Companion = new ProLicenseType$Companion();
        defaultValue = CoroutineBuilders.lazy(2, new ServiceProviderFactory(7));
    }
}
