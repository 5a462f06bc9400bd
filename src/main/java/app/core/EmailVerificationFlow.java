package app.core;

/** The email verification flow as the container hands it out; {@link EmailVerifier} implements it. */
public interface EmailVerificationFlow {
}
