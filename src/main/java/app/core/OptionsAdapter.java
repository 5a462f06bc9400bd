/*
 * Pairs the navigator that opens links with the sink that receives changed items.
 */
package app.core;

/** Backs a list of options: links open through the navigator, changed options go to updates. */
public class OptionsAdapter {
    public final Navigator navigator;
    public final ItemSink updates;

    public OptionsAdapter(Navigator navigator, ItemSink updates) {
        this.navigator = navigator;
        this.updates = updates;
    }
}
