package app.core;

/**
 * Mutable single-slot box for a BaseIconStyle; the field starts null until assigned.
 */
public final class ResultHolder
{
    public BaseIconStyle value;
}
