package app.core;

/** Runs deferred work for the retriever and the theme store. */
public interface Invoker {
}
