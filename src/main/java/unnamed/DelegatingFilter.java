/*
 * Forwards token checks and removal to a SessionManager: a token is accepted only while the
 * manager reports it current, and removing it releases it.
 */
package unnamed;

import wmt.common.framework.SessionManager;

class DelegatingFilter
{
    public boolean accept(SessionToken token)  {
        return delegate.isCurrent(token);
    }

    public void remove(SessionToken token){
        delegate.release(token);
    }

    private DelegatingFilter(SessionManager manager, byte b) {
        delegate = manager;
    }

    final SessionManager delegate;

    DelegatingFilter(SessionManager manager) {
        this(manager, (byte)0);
    }
}
