/*
 * Binder endpoint through which several clients register change observers under a shared name and
 * tell each other which tables changed. Transaction 1 registers an observer and replies with a new
 * client id, 2 removes one by id, and 3 sends a table list to every other client under the same
 * name. All of these read and change the host service's callback list, client-name map and id
 * counter while holding the callback list's lock.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationStub extends Binder implements MultiInstanceInvalidationService {

	public final InvalidationHostService service;

	public MultiInstanceInvalidationStub(
			InvalidationHostService multiInstanceInvalidationService) {
		super();
		this.service = multiInstanceInvalidationService;
		// Registering this object under the descriptor lets a same-process caller's
		// queryLocalInterface get this stub directly instead of a proxy.
		this.attachInterface(this, MultiInstanceInvalidationService.DESCRIPTOR);
	}

	@Override
	public final void broadcastInvalidation(InvalidationObserver invalidationObserver, int clientId) {
		InvalidationHostService multiInstanceInvalidationService = this.service;
		// Despite its name, this unregisters the observer and forgets its id, under the same lock
		// that registration uses.
		synchronized (multiInstanceInvalidationService.callbackList) {
			multiInstanceInvalidationService.callbackList.unregister(invalidationObserver);
			multiInstanceInvalidationService.clientNames.remove(clientId);
		}
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

	public final int addObserver(InvalidationObserver invalidationObserver, String name) {
		// A result of 0 means no registration; valid ids start at 1 because the counter is
		// incremented before use.
		if (name == null) {
			return 0;
		}
		InvalidationHostService multiInstanceInvalidationService = this.service;
		synchronized (multiInstanceInvalidationService.callbackList) {
			int clientId = multiInstanceInvalidationService.maxClientId + 1;
			multiInstanceInvalidationService.maxClientId = clientId;
			if (multiInstanceInvalidationService.callbackList.register(invalidationObserver, clientId)) {
				multiInstanceInvalidationService.clientNames.put(clientId, name);
				return clientId;
			} else {
				// A failed register rolls the counter back, so the next client reuses the id. For
				// example, with maxClientId 4, a failure leaves it at 4 again and returns 0.
				multiInstanceInvalidationService.maxClientId--;
				return 0;
			}
		}
	}

	@Override
	public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
		String DESCRIPTOR = MultiInstanceInvalidationService.DESCRIPTOR;
		// Codes in this range must carry this interface's token; enforceInterface throws if the
		// parcel was written for another interface.
		if (code >= 1 && code <= 16777215) {
			parcel.enforceInterface(DESCRIPTOR);
		}
		// Interface transaction: reply with the descriptor.
		if (code == 1598968902) {
			parcel2.writeString(DESCRIPTOR);
			return true;
		}
		switch (code) {
			case 1: {
				// A local observer is used directly; a remote binder is wrapped in a proxy, and a
				// null binder stays null.
				IBinder binder = parcel.readStrongBinder();
				InvalidationObserver invalidationObserverProxy = null;

				if (binder != null) {
					IInterface queryLocalInterface = binder.queryLocalInterface(InvalidationObserver.DESCRIPTOR);
					if ((queryLocalInterface != null) && queryLocalInterface instanceof InvalidationObserver) {
						invalidationObserverProxy = (InvalidationObserver) queryLocalInterface;
					} else {
						InvalidationObserverProxy invalidationObserverProxy2 = new InvalidationObserverProxy();
						invalidationObserverProxy = invalidationObserverProxy2;
						invalidationObserverProxy2.remote = binder;
					}
				}
				// The name is read after the binder because the caller writes them in that order.
				int ID = this.addObserver(invalidationObserverProxy, parcel.readString());
				parcel2.writeNoException();
				parcel2.writeInt(ID);
				return true;
			}

			case 2: {
				IBinder observerVal = parcel.readStrongBinder();
				InvalidationObserver invalidationObserverProxy = null;
				if (observerVal != null) {
					IInterface queryLocalInterface = observerVal.queryLocalInterface(InvalidationObserver.DESCRIPTOR);
					if (queryLocalInterface != null && queryLocalInterface instanceof InvalidationObserver) {
						invalidationObserverProxy = (InvalidationObserver) queryLocalInterface;
					} else {
						InvalidationObserverProxy invalidationObserverProxy2 = new InvalidationObserverProxy();
						invalidationObserverProxy = invalidationObserverProxy2;
						invalidationObserverProxy2.remote = observerVal;
					}
				}
				this.broadcastInvalidation(invalidationObserverProxy, parcel.readInt());
				parcel2.writeNoException();
				return true;
			}

			case 3:
				int cookie = parcel.readInt();
				String[] tables = parcel.createStringArray();
				InvalidationHostService clientManager = this.service;
				synchronized (clientManager.callbackList) {
					// The sender's id is looked up first; an unknown sender triggers no broadcast.
					String table = (String) clientManager.clientNames.get(cookie);
					if (table != null) {
						int broadcastIndex = 0;
						// The count returned by beginBroadcast bounds the loop, and each index is
						// valid only until finishBroadcast.
						for (int count = clientManager.callbackList.beginBroadcast(); broadcastIndex < count; broadcastIndex += 1) {
							try {
								Integer callbackInvalidationParcelId = (Integer) clientManager.callbackList.getBroadcastCookie(broadcastIndex);
								String broadcastTable = (String) clientManager.clientNames.get(callbackInvalidationParcelId);

								// Notify every other client registered for the same database name.
								if ((cookie != callbackInvalidationParcelId) && (table.equals(broadcastTable))) {
									// A failing remote observer is skipped so that the remaining
									// clients are still notified.
									try {
										((InvalidationObserver) clientManager.callbackList.getBroadcastItem(broadcastIndex)).onInvalidated(tables);
									} catch (RemoteException ignored) {
									}
								}
							} catch (Throwable e) {
								// finishBroadcast must run even on failure, or the next
								// beginBroadcast on this list would throw.
								clientManager.callbackList.finishBroadcast();
								throw e;
							}
						}
						clientManager.callbackList.finishBroadcast();
					}
				}
				return true;
			default:
				return super.onTransact(code, parcel, parcel2, flags);
		}
	}
}
