package app.core;

/** Holder of feature flags that item actions consult. */
public interface FlagHolder {
}
