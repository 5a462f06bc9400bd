package app.core;

/**
 * Mutable single-slot box for a BaseIconStyle; the field starts null until assigned.
 */
public final class ResultHolder
{
    public BaseIconStyle value;
    /** The open batched-notifications screen, if any. */
    public ItemsHost host;
    /** The last result handed to listeners. */
    public AccessState result;
    /** The current batched notifications list, in state.value. */
    public final Store store = new Store();

    public static final class Store {
        private final ValueCell state = new ValueCell(java.util.Collections.emptyList());
        public ValueCell getState() { return state; }
    }
}
