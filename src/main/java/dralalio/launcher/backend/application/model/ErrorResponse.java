package dralalio.launcher.backend.application.model;

/**
 * Error body the app's backend sends with a failed request.
 */
public final class ErrorResponse {
}
