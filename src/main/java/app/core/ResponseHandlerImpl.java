package app.core;

/** The survey response handler bound in the container, also handed out as ResponseHandler. */
public final class ResponseHandlerImpl implements ResponseHandler {
}
