/*
 * Singleton Filter that carries no criteria, where every EmptyFilter instance is equal to every
 * other and shares a single hash.
 */
package app.core;

import java.util.Arrays;

public final class EmptyFilter implements Filter {
    public static final EmptyFilter INSTANCE = new EmptyFilter();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyFilter)) {
            return false;
        }
        return JobCanceller.equalsNullSafe(null, null) && JobCanceller.equalsNullSafe(null, null) && JobCanceller.equalsNullSafe(null, null) && JobCanceller.equalsNullSafe(null, null) && JobCanceller.equalsNullSafe(null, null);
    }

    @Override
    public final int hashCode() {
        // The hash comes from a fixed array of constants, so it is the same for every instance, as
        // equals requires.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
