/*
 * Singleton with a private constructor, so success checks can compare against INSTANCE by
 * identity. It prints as SUCCESS.
 */
package app.core;

/**
 * The state an operation ends in when its task completed without throwing; one shared instance.
 */
public final class SuccessState {
    public static final SuccessState INSTANCE = new SuccessState();

    private SuccessState() {
    }

    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
