/*
 * Binder interface for a remote event callback that also exposes a version number.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public abstract interface EventHandler2
  extends IInterface
{
  public abstract int getVersion()
    throws RemoteException;

  public abstract void onEvent(long paramLong, Bundle paramBundle, String paramString1, String paramString2)
    throws RemoteException;
}
