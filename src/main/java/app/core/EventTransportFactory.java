/*
 * Single-method factory returning a transport for a name, an encoding and a payload transformer.
 */
package app.core;

// Creates event transports.
public interface EventTransportFactory {
    EventTransport getTransport(String name, PayloadEncoding encoding, ProfileTask transformer);
}
