package app.core;

/** The location source bound in the container, also handed out as the HandleSource. */
public final class LocationSourceImpl implements LocationSource, HandleSource {
}
