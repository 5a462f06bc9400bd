/*
 * Static helpers for requests: one sets the builder's authenticated flag, and the other adds an
 * event code to a queue.
 */
package app.core;

// Sets up outgoing backend requests.
public final class ClientPlugins {
    /**
     * Not instantiable.
     */
    private ClientPlugins() {
    }

    /** Marks whether the request is sent with the signed-in account's credentials. */
    public static void install(RequestBuilder builder, boolean authenticated) {
        builder.authenticated = authenticated;
    }

    /** Enqueues the event code on the queue whose events go out through the gateway. */
    public static void dispatch(NetworkGateway gateway, EventQueue queue, IntValue code) {
        queue.add(code);
    }
}
