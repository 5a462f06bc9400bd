/*
 * One-method contract that maps a failed server response and a JSON format to an exception.
 */
package app.core;

/**
 * Turns a failed server response into the exception that describes it, decoding the body with the
 * given JSON format.
 */
public interface ErrorParser {
    Exception parseError(ServerResponse httpResponse, BackupSettings jsonFormat);
}
