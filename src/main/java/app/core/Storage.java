package app.core;

/** Backing storage the retriever reads and writes its data through. */
public interface Storage {
}
