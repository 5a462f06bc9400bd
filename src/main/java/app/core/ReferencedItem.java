package app.core;

/** An item that listeners hold through weak references and compare by identity. */
public interface ReferencedItem {
}
