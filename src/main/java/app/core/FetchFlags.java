package app.core;

/** Flags that decide what the page controller fetches. */
public interface FetchFlags {
}
