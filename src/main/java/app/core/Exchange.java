package app.core;

import java.io.IOException;

/**
 * One request/response exchange of an HTTP call, told when its body streams finish.
 */
public interface Exchange {
    /**
     * Marks the response and/or request body done, with e the failure if any; returns the
     * exception the reader should throw (e, possibly wrapped), or null.
     */
    IOException complete(boolean responseDone, boolean requestDone, IOException e);
}
