/*
 * Action for a card without a button: it ignores the view, the card and id, and returns Unit.
 */
package app.core;

// Action of the repository's tip card, which has no button: nothing to do.
public final class ChannelCallback implements TwoArgFunction {
    private final int id;

    public ChannelCallback(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object view, Object card) {
        return kotlin.Unit.INSTANCE;
    }
}
