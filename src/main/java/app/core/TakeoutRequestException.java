/*
 * Checked exception that carries a failed takeout request's error response and copies its reason
 * into the message; the constructor dereferences response, so a null argument throws
 * NullPointerException.
 */
package app.core;

import dralalio.launcher.backend.takeout.model.TakeoutRequestErrorResponse;

public final class TakeoutRequestException extends Exception
{
    public final TakeoutRequestErrorResponse response;

    public TakeoutRequestException(TakeoutRequestErrorResponse response) {
        super("Reason that takeout request failed: " + response.reason);
        this.response = response;
    }
}
