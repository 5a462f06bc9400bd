/*
 * Exposes the inherited getService result through a public service method.
 */
package app.core;

import android.os.IInterface;

// A BaseClient whose calls go through ProviderSource tasks.
public class ServiceClient extends BaseClient {
    public IInterface service() {
        return getService();
    }
}
