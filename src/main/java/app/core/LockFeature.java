package app.core;

/** Lock feature state consulted by the dock repository. */
public interface LockFeature {
}
