/*
 * Declares the same thirteen methods as SessionStore, all abstract, but does not implement that
 * interface, so a subclass must add it to be used as one. It holds no state and sets no order of
 * calls.
 */
package app.core;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Base of a measurement session: its id, user and token, its stored entries, items and state.
 */
public abstract class SessionBase {

    public abstract String getSessionId();

    public abstract void setSessionId(String id);

    public abstract String getUserName();

    public abstract Map loadEntries(String first, String second, boolean flag);

    public abstract String getToken();

    public abstract List queryList(String first, String second);

    public abstract void saveState(String first, String second, Bundle bundle);

    public abstract long getLastUpdated();

    public abstract void saveItem(String first, String second, Bundle bundle);

    public abstract void removeItem(String key);

    public abstract int getCount(String prefix);

    public abstract String getName();

    public abstract void restoreState(Bundle bundle);
}
