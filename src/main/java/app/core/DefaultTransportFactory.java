/*
 * Hands this factory to each new transport, so all of them reach the same outbox.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

// Transport factory whose transports queue encoded events in an outbox.
public final class DefaultTransportFactory implements EventTransportFactory {
    public final List<byte[]> outbox = new ArrayList<>();

    @Override
    public EventTransport getTransport(String name, PayloadEncoding encoding, ProfileTask transformer) {
        // No caching is done, so two calls with the same name give two transports.
        return new EventTransport(this, name, encoding, transformer);
    }
}
