package app.core;

/**
 * The client info sent with a log request; {@link ClientInfoHolder} is the form that holds the
 * values.
 */
public interface ClientInfoRequest {
}
