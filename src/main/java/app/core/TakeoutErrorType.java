/*
 * Enum of takeout refusal reasons, with a companion that hands out one serializer built lazily on
 * first request.
 */
package app.core;

// Why the server refused a data takeout request; the order matches the server's codes.
public enum TakeoutErrorType {
    UNKNOWN, INVALID_REQUEST, TOO_MANY_REQUESTS, NOT_AUTHORIZED, CLOCK_NOT_IN_SYNC, NOTHING_PROCESSED;

    public static final Companion Companion = new Companion();
    static final Object serializer = CoroutineBuilders.lazy(2, new ServiceProviderFactory(18));

    public static final class Companion {
        public kotlinx.serialization.KSerializer serializer() {
            // Casts the static field to Lazy and reads its value; once that value is initialized,
            // every later call returns the same serializer instance.
            return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) TakeoutErrorType.serializer).getValue();
        }
    }
}
