/*
 * Turns each event's payload into bytes with the transformer and appends them to the outbox of the
 * factory, which it shares with other transports.
 */
package app.core;

// Stand-in for the analytics upload: encodes events with its transformer and queues them in the factory's outbox; nothing is sent.
public final class EventTransport {
    public final DefaultTransportFactory factory;
    public final String name;
    public final PayloadEncoding encoding;
    public final ProfileTask transformer;

    public EventTransport(DefaultTransportFactory factory, String name, PayloadEncoding encoding, ProfileTask transformer) {
        this.factory = factory;
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
    }

    public void schedule(TransportEvent event, TransportCallback callback) {
        Exception error = null;
        try {
            // A result that is not a byte array throws ClassCastException, which the catch below
            // takes like any other runtime failure.
            byte[] bytes = (byte[]) transformer.apply(event.payload);
            synchronized (factory) {
                factory.outbox.add(bytes);
            }
        } catch (RuntimeException e) {
            error = e;
        }
        // Runs once per call, with null on success or the caught exception; an Error escapes
        // before this line is reached.
        callback.onSchedule(error);
    }
}
