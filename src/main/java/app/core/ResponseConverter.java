/*
 * Converts a server response with a parse context, or throws ParseServerResponseException.
 */
package app.core;

import dralalio.launcher.util.exception.ParseServerResponseException;

/**
 * Turns a server response into the value a request expects.
 */
public interface ResponseConverter {
    Object convert(ServerResponse response, ParseContext context) throws ParseServerResponseException;
}
