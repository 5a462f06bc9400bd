package app.core;

// Client of the remote API that requests are sent through.
public class RemoteApiClient extends ServiceClient {
}
