package app.core;

/** Secondary storage area the retriever keeps its cached results in. */
public interface Storage3 {
}
