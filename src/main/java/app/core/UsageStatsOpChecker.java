/*
 * Binder proxy whose checkUsageStats call passes the result of obtainData to transact on the
 * IBinder given to the constructor.
 */
package app.core;

import android.os.IBinder;
import android.os.RemoteException;

public final class UsageStatsOpChecker extends RemoteProxyBase implements UsageStatsOpService {
    public UsageStatsOpChecker(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void checkUsageStats() throws RemoteException {
        transact(obtainData());
    }
}
