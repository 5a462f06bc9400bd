/*
 * Holds one Random for the whole process; the private constructor prevents instances.
 */
package app.core;

import java.util.Random;

/** The app's shared random source. */
public final class RandomHolder {
    public static final Random random = new Random();

    private RandomHolder() {
    }
}
