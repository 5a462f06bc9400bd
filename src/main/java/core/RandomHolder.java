/*
 * Singleton that returns the static Random of app.core.RandomHolder, so both classes hand out one
 * shared instance.
 */
package core;

import java.util.Random;

/** Gives the app's shared random source. */
public final class RandomHolder {
    public static final RandomHolder INSTANCE = new RandomHolder();

    public Random getRandom() {
        return app.core.RandomHolder.random;
    }
}
