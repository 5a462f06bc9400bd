package app.core;

/** Transport the retriever hands finished results to. */
public interface Carrier {
}
