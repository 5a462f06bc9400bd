/*
 * Turns a failed server response into an exception: it reads the body, decodes it as an
 * ErrorResponse with the supplied format and returns a BackendFailureException wrapping it.
 */
package app.core;

import dralalio.launcher.backend.application.model.ErrorResponse;
import dralalio.launcher.internet.BackendFailureException;
import dralalio.launcher.util.exception.ParseServerResponseException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

public final class ServerErrorParser implements ErrorParser {
    @Override
    public final Exception parseError(ServerResponse httpResponse, BackupSettings jsonFormat) {
        KSerializer serializer = ErrorResponse.Companion.serializer();
        try {
            String text = LauncherCompat.readBody(httpResponse);
            Object failure;
            try {
                failure = jsonFormat.decode(text, serializer);
            } catch (SerializationException e) {
                // A decoding failure is rethrown as ParseServerResponseException so the outer
                // catch below handles it.
                throw new ParseServerResponseException(null, e);
            }
            ErrorResponse response = (ErrorResponse) failure;
            return new BackendFailureException(response);
        } catch (ParseServerResponseException e2) {
            return new ParseServerResponseException("failed to parse cause of this error", e2);
        }
    }
}
