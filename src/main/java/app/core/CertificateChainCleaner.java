/*
 * Rebuilds a peer certificate chain so that it runs from the leaf to a trusted root, using a
 * trust-root index together with the supplied certificates. cleanChain starts from the first
 * certificate. At each step it asks the index for a trusted issuer, and if there is none, it
 * searches the remaining supplied certificates for the signer. It returns once a trusted
 * self-signed certificate verifies. It throws SSLPeerUnverifiedException when no signer turns up
 * before any trusted issuer was appended, or when nine steps pass without reaching a root.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainCleaner extends ToastUtils {
    public final TrustRootIndex trustRootIndex;

    public CertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public final List cleanChain(String string, List list) {
        // The input is copied so that matched certificates can be removed without changing the
        // caller's list. An empty list makes removeFirst throw NoSuchElementException.
        ArrayDeque arrayDeque = new ArrayDeque(list);
        ArrayList arrayList = new ArrayList();
        arrayList.add(arrayDeque.removeFirst());
        // Becomes true once a trusted issuer has been appended. After that, running out of
        // supplied signers returns the partial chain instead of failing.
        boolean bl = false;
        chain:
        for (int n = 0; n < 9; ++n) {
            X509Certificate x509Certificate = (X509Certificate)arrayList.get(arrayList.size() - 1);
            X509Certificate x509Certificate2 = this.trustRootIndex.findTrustedIssuer(x509Certificate);
            if (x509Certificate2 == null) {
                Iterator iterator = arrayDeque.iterator();
                while (iterator.hasNext()) {
                    X509Certificate x509Certificate3 = (X509Certificate)iterator.next();
                    // A candidate qualifies only if its subject equals the current certificate's
                    // issuer and its public key verifies that certificate's signature. A failed
                    // verify moves on to the next candidate.
                    if (!ObjectUtils.areEqual(x509Certificate.getIssuerDN(), x509Certificate3.getSubjectDN())) continue;
                    try {
                        x509Certificate.verify(x509Certificate3.getPublicKey());
                    }
                    catch (GeneralSecurityException generalSecurityException) {
                        continue;
                    }
                    // Removing the matched certificate means no certificate can be used twice, so
                    // a cycle in the supplied list cannot loop.
                    iterator.remove();
                    arrayList.add(x509Certificate3);
                    continue chain;
                }
                if (bl) {
                    return arrayList;
                }
                throw sneakyThrow(new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + x509Certificate));
            }
            // Skips the append only when the chain is just the leaf and the leaf is itself the
            // trusted certificate, so a trusted leaf is not listed twice.
            if (arrayList.size() > 1 || !x509Certificate.equals(x509Certificate2)) {
                arrayList.add(x509Certificate2);
            }
            // If the self-signature fails to verify, the loop continues with this trusted
            // certificate last, and the next pass looks up its issuer.
            if (ObjectUtils.areEqual(x509Certificate2.getIssuerDN(), x509Certificate2.getSubjectDN())) {
                try {
                    x509Certificate2.verify(x509Certificate2.getPublicKey());
                    return arrayList;
                }
                catch (GeneralSecurityException generalSecurityException) {
                }
            }
            bl = true;
        }
        throw sneakyThrow(new SSLPeerUnverifiedException("Certificate chain too long: " + arrayList));
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        return object instanceof CertificateChainCleaner && ObjectUtils.areEqual(((CertificateChainCleaner)object).trustRootIndex, this.trustRootIndex);
    }

    public final int hashCode() {
        return this.trustRootIndex.hashCode();
    }

    // Throws a checked exception that the overridden method does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
