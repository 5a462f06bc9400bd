package app.core;

/**
 * The app's gateway to its backend over the network, as the container hands it to the
 * components that send requests.
 */
public interface NetworkGateway {
}
