/*
 * Example: operation code 4 reads ordinals[3] = 1, the new-instance case; code 1 reads 6.
 */
package app.core;

/**
 * Switch table of the generated messages: maps a {@link GeneratedMessage} operation code (minus one)
 * to the case that handles it in {@code dynamicMethod}: 1 new instance, 2 new builder, 3 message
 * info, 4 default instance, 5 parser, 6 get memoized is-initialized, 7 set memoized is-initialized.
 */
public final class MethodToKind {
    public static final int[] ordinals = {6, 7, 3, 1, 2, 4, 5};

    private MethodToKind() {
    }
}
