package app.core;

// Client of the remote service reached through RemoteServiceProxy.
public final class RemoteServiceClient extends ServiceClient {
}
