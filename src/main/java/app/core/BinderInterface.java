package app.core;

import android.os.IInterface;

/**
 * A remote interface backed by a binder.
 */
public interface BinderInterface extends IInterface {
}
