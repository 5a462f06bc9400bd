package app.core;

/** The account backend as the container hands it out to the repositories that talk to the service. */
public interface ActivityHandle {
}
