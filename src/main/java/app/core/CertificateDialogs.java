package app.core;

/** The dialogs about certificates bound in the container. */
public final class CertificateDialogs {
}
