/*
 * Lets a caller run one call on a bound client; binder failures surface as RemoteException.
 */
package app.core;

// A call made on a connected service client; the result goes to the given completion.
public interface ProviderSource {
    void accept(Object client, Object completion) throws android.os.RemoteException;
}
