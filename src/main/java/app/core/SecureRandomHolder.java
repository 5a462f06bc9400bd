/*
 * Keeps one SecureRandom, created once when the class initializes, shared by every caller.
 */
package app.core;

import java.security.SecureRandom;

public abstract class SecureRandomHolder {
    public static final SecureRandom RANDOM = new SecureRandom();
}
