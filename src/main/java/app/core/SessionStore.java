/*
 * Declares a session's accessors and persistence calls with no defaults; loadEntries, queryList,
 * saveState and saveItem each take a pair of strings, while getCount takes a bare key prefix.
 */
package app.core;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * A session's backing store: its id, user and token, its saved entries and items, and its saved
 * state. ForwardingSession passes every call of a session through to one of these.
 */
public interface SessionStore {

    String getSessionId();

    void setSessionId(String id);

    String getUserName();

    Map loadEntries(String first, String second, boolean flag);

    String getToken();

    List queryList(String first, String second);

    void saveState(String first, String second, Bundle bundle);

    long getLastUpdated();

    void saveItem(String first, String second, Bundle bundle);

    void removeItem(String key);

    int getCount(String prefix);

    String getName();

    void restoreState(Bundle bundle);
}
