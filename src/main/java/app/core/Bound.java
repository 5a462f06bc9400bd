package app.core;

/**
 * One end of a Range. A plain Bound is open; a FixedBound names a position.
 */
public class Bound {
}
