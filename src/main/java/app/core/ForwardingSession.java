/*
 * Implements the session contract by passing every call, with its arguments unchanged, to one
 * SessionStore given at construction, and returns the store's result as is. The class keeps no
 * state of its own. Reads, writes and their ordering therefore follow the store's rules, and
 * several wrappers around one store see the same data.
 */
package app.core;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class ForwardingSession
extends SessionBase
{

    public final SessionStore delegate;

    /**
     * No null check is made here, so a null store only shows up as a NullPointerException on the
     * first forwarded call.
     */
    public ForwardingSession(SessionStore store)
    {
        this.delegate = store;
    }

    @Override
    public final String getSessionId()
    {
        return delegate.getSessionId();
    }

    @Override
    public final void setSessionId(String id)
    {
        delegate.setSessionId(id);
    }

    @Override
    public final String getUserName()
    {
        return delegate.getUserName();
    }

    /**
     * Arguments reach the store in the same positions, so first, second and flag keep whatever
     * meaning the store gives them.
     */
    @Override
    public final Map loadEntries(String first, String second, boolean flag)
    {
        return delegate.loadEntries(first, second, flag);
    }

    @Override
    public final String getToken()
    {
        return delegate.getToken();
    }

    @Override
    public final List queryList(String first, String second)
    {
        return delegate.queryList(first, second);
    }

    @Override
    public final void saveState(String first, String second, Bundle bundle)
    {
        delegate.saveState(first, second, bundle);
    }

    @Override
    public final long getLastUpdated()
    {
        return delegate.getLastUpdated();
    }

    @Override
    public final void saveItem(String first, String second, Bundle bundle)
    {
        delegate.saveItem(first, second, bundle);
    }

    @Override
    public final void removeItem(String key)
    {
        delegate.removeItem(key);
    }

    @Override
    public final int getCount(String prefix)
    {
        return delegate.getCount(prefix);
    }

    @Override
    public final String getName()
    {
        return delegate.getName();
    }

    @Override
    public final void restoreState(Bundle bundle)
    {
        delegate.restoreState(bundle);
    }
}
