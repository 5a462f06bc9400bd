/*
 * Returns the value held by the Lazy stored in ProLicenseKind.defaultValue, so every call after
 * the first gets that same serializer instance.
 */
package dralalio.launcher.backend.purchase.stripe.model;

import app.core.ProLicenseKind;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/**
 * Companion of the pro licence type enum: hands out its serializer, built once on first use.
 */
public final class ProLicenseType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ProLicenseKind.defaultValue).getValue();
    }
}
