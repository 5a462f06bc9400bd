/*
 * Holds the failure reason exactly as handed to the constructor, typed as Object so any form of
 * reason fits.
 */
package dralalio.launcher.backend.takeout.model;

/**
 * Error body the backend sends when a takeout (data export) request fails, with its reason.
 */
public final class TakeoutRequestErrorResponse {
    public final Object reason;

    public TakeoutRequestErrorResponse(Object reason) {
        this.reason = reason;
    }
}
