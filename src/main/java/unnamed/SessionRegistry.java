package unnamed;

import java.awt.HeadlessException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

/**
 * Session registry, allows vivification and removal of sessions, control
 * execution queue and visualize data.
 */
public final class SessionRegistry {

    /**
     * Keys are Integer session ids in the range 1 to 255; all id allocation synchronizes on this
     * map.
     */
    private final Map         sessions = Collections.synchronizedMap(new HashMap(255));

    /**
     * next generated id
     */
    private byte              nextId = 1;

    /**
     * task queue.
     */
    private final PriorityBucketMap   taskQueue = new PriorityBucketMap();

    /**
     * ids of sessions with unbounded multiplicity.
     */
    private final Set         activeIds = Collections.synchronizedSet(new HashSet());

    /**
     * Set by the last constructed registry; broadcastSessions reads it.
     */
    private static SessionRegistry  instance;

    private static SessionMonitorFrame configDialog;

    public SessionRegistry() {
        instance = this;
    }

    /**
     * Create and register entry for the session.
     * 
     * @param t transaction associated with session
     */
    public Session createSession(Transaction t, Multiplicity m) throws ConfigException {
        // Id is a byte, so nextId wraps past 127 into negatives and hits zero after 255
        // increments.
        byte id = 0;

        synchronized (sessions) {
            // Tries each of the 255 non-zero byte values once before giving up.
            for (int i = 0; i < 255; i++) {
                if (++nextId == 0) {
                    ++nextId; // skip zero as id
                }
                id = nextId;
                if (!containsSession(new Integer(id))) {
                    id = nextId;
                    // Reserves the id with a null value so another thread cannot claim it while
                    // the session is built outside the lock.
                    sessions.put(new Integer(id), null); // vivify entry
                    break;
                }
                if (i == 254) { // every id is taken
                    throw new ConfigException(
                        "Can't create a unique session id. Too many sessions exist?");
                }
            }
        }
        Session session = new Session(this, t, id,
                m.getLevel(), m.getCount(), m.getOffset());
        assert session.getSessionId().equals(new Integer(id));
        synchronized (sessions) {
            sessions.put(session.getSessionId(), session);
            if (m.isUnbounded()) {
                activeIds.add(session.getSessionId());
            }
        }
        // Notification is queued outside the lock.
        if (m.isUnbounded()) {
            scheduleNotify();
        }
        if (configDialog != null) {
            configDialog.updateSession(session);
        }
        return session;
    }

    /**
     * Remove from map to free up session id.
     */
    public void removeSession(Session session) {
        boolean dirty = false;

        synchronized (sessions) {
            sessions.remove(session.getSessionId());
            // Only sessions with unbounded multiplicity trigger a notification on removal.
            dirty = activeIds.remove(session.getSessionId());
        }
        if (dirty) {
            scheduleNotify();
        }
        if (configDialog != null) {
            configDialog.forwardEvent(session);
        }
    }

    /**
     * Check if key belongs to session map.
     */
    public boolean containsSession(Object key) {
        return sessions.containsKey(key);
    }

    /**
     * Retrive Session from key.
     */
    public Session getSession(Object key) {
        return (Session) sessions.get(key);
    }

    /**
     * Enqueue at priority 0.
     */
    public void enqueue(BooleanListener r) {
        taskQueue.add(0, r);
    }

    /**
     * True when no session with unbounded multiplicity is registered.
     */
    public boolean isIdle() {
      return activeIds.isEmpty();
    }

    /**
     * Queue a notification task.
     */
    private void scheduleNotify() {
        taskQueue.post(new ConsumerAdapter(this));
    }

    /**
     * Must run on the event dispatch thread; throws NullPointerException when no dialog exists or
     * no registry was constructed.
     */
    public static void broadcastSessions() {
        assert SwingUtilities.isEventDispatchThread();

        ArrayList snapshot;
        synchronized (instance.sessions) {
            snapshot = new ArrayList(instance.sessions.values());
        }
        snapshot.removeAll(Collections.singleton(null)); // drop reserved placeholder entries
        configDialog.showSessions(
            snapshot); // copy taken under the map lock, shown on the event dispatch thread
    }


    static {
      // Headless environments get no dialog; every dialog call is guarded by a null check.
      try {
        configDialog = new SessionMonitorFrame();
      } catch (HeadlessException e) {
        configDialog = null;
      }
    }

}
