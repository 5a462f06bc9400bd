/*
 * invoke ignores all four of its arguments as well as the stored kind and owner, and always
 * returns the unit result, so it has no effect of its own.
 */
package app.core;

/** Click on a tip's action; kind 3 is the discovered-feature tip, which only closes. */
public final class FavoritesTooltipDelegate implements HelpItemExtras {
    public final int kind;
    public final Object owner;

    public FavoritesTooltipDelegate(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object action, Object view, Object actionView, Object extras) {
        return UnitResult.INSTANCE;
    }
}
