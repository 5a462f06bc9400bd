/*
 * Holds three int tables. Each is sized by the length of an EnumOrdinals.values(...) call and
 * filled once, in the static initializer, with case numbers starting at 1. Any slot not assigned
 * stays 0. Each store is wrapped in its own NoSuchFieldError catch, so an error on one entry
 * leaves that slot at 0 and the remaining entries are still filled.
 */
package app.core;

// Lookup tables from value ordinals to switch case numbers.
public abstract class EnumIndexMap {
    public static final int[] typeIndexA = new int[EnumOrdinals.values(3).length];
    public static final int[] typeIndexB;
    public static final int[] typeIndexC;

    static {
        try {
            typeIndexA[2] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeIndexA[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        // typeIndexB maps indices 1 to 4 onto the same numbers, leaving index 0 at 0.
        typeIndexB = new int[EnumOrdinals.values(5).length];
        try {
            typeIndexB[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeIndexB[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeIndexB[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeIndexB[4] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        typeIndexC = new int[EnumOrdinals.values(5).length];
        try {
            typeIndexC[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeIndexC[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        // Assignments here do not follow index order: index 4 gets 3 and index 3 gets 4.
        try {
            typeIndexC[4] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            typeIndexC[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
