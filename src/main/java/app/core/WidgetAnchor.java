/*
 * Holds a margin and a solver variable, both mutable and unset until assigned.
 */
package app.core;

// One side (or the baseline) of a layout widget, with its margin and solver variable.
public final class WidgetAnchor {
    public int margin;
    public SolverSystem.Variable solverVariable;
}
