/*
 * A predicate over AccountEntry objects that rejects every input whatever kind is set; a non-null
 * argument of another type throws ClassCastException at the cast.
 */
package app.core;

import java.util.function.Predicate;

public final class FalsePredicate implements Predicate {
    public final int kind;

    public FalsePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                AccountEntry it = (AccountEntry) obj;
                int i = AccountEntryFlags.DEFAULT_FLAG;
                return false;
            case 1:
                AccountEntry it2 = (AccountEntry) obj;
                int i2 = AccountEntryFlags.DEFAULT_FLAG;
                return false;
            default:
                AccountEntry it3 = (AccountEntry) obj;
                return false;
        }
    }
}
