/*
 * Shared stateless predicate whose test returns true for every input, null included.
 */
package app.core;

public final class AlwaysTruePredicate implements Predicate2 {
    public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate();

    @Override
    public final boolean test(Object t) {
        return true;
    }
}
