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
}
