package app.core;

/** Index of installed apps shared by the retriever, icon sync and config sources. */
public interface AppIndex {
}
