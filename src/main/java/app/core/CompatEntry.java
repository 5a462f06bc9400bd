package app.core;

/** An empty entry a serializer fills in after creating it. */
public final class CompatEntry {
}
