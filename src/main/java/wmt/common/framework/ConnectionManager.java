/*
 * Keeps one process-wide manager that maps each DialogContext point to its TerminalConnection and
 * publishes the current point through a PublishedValue. Lookups go through getOrCreateSession. A
 * connected session comes straight from the map. A caller that asks to open one gets a new session
 * started synchronously: definitions are checked and loaded, then the session connects. Any other
 * caller sets off a background login on a LoginHelperThread and gets a ControlException, which
 * getSession and findSession turn into null. Every access to the sessions map is made under
 * synchronized(this), while the static inProgress map flags points whose background login is under
 * way. ConnectionLog and CopyStream copy console output into a log file.
 */
package wmt.common.framework;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;
import unnamed.TransactionSender;
import unnamed.BooleanListener;
import unnamed.CalendarFormatter;
import unnamed.CollectionUtils;
import unnamed.ConnectionStatus;
import unnamed.ContextValidator;
import unnamed.ErrorReporter;
import unnamed.DialogContext;
import unnamed.Multiplicity;
import unnamed.PortEventListener;
import unnamed.PriorityBucketMap;
import unnamed.Refreshable3;
import unnamed.StatefulResource;
import unnamed.TerminalConnection;
import unnamed.Transaction;
import unnamed.ValueChangeListener2;

public final class ConnectionManager
    implements TransactionSender
{

    /**
     * volatile is what lets the unlocked first check in getInstance see a fully built manager from
     * another thread.
     */
    private static volatile ConnectionManager instance = null;
    /**
     * Its raw value is the current DialogContext, or null before setConnected has been called.
     */
    final PublishedValue connection = new PublishedValue();
    /**
     * Keyed by DialogContext; each read and write of this map is made inside synchronized(this).
     */
    private final Map sessions = new HashMap();
    private int port;
    final PriorityBucketMap listeners;
    private final PriorityBucketMap statusListeners = new PriorityBucketMap();
    /**
     * Added to each session in createSession and removed in disconnect, so a dropped session is
     * detached from the manager.
     */
    private final ValueChangeListener2 callback;
    /**
     * Point to Boolean, true while a background login for that point is flagged; the static block
     * wraps it in a synchronized map.
     */
    static Map inProgress;
    static Set knownPoints;

    protected ConnectionManager()
    {
        // Every TerminalConnection that createSession builds uses this port with the point's host.
        port = 26003;
        listeners = new PriorityBucketMap();
        callback = new SessionChangeListener(this);
        Runtime.getRuntime().addShutdownHook(new Thread(new ShutdownTask(this), "Event Shutdown"));
    }

    public static ConnectionManager getInstance()
    {
        // Lazy creation with double-checked locking; only one instance is built, registering one
        // shutdown hook.
        if(instance == null)
            synchronized(ConnectionManager.class)
            {
                if(instance == null)
                    instance = new ConnectionManager();
            }
        return instance;
    }

    /**
     * Returns null when no point is set or its session is not connected; in the second case the
     * call also sets off connectInBackground for the current point, through getOrCreateSession.
     */
    public final TerminalConnection getSession()
    {
        TerminalConnection session;
        try
        {
            session = connection.getRawValue() == null ? null : getOrCreateSession((DialogContext)connection.getRawValue(), false, null);
        }
        catch(ControlException e)
        {
            session = null;
        }
        return session;
    }

    public final TerminalConnection findSession(DialogContext point)
    {
        TerminalConnection session;
        try
        {
            // A point that is not connected starts a background login and yields null here rather
            // than an exception.
            session = getOrCreateSession(point, false, null);
        }
        catch(ControlException e)
        {
            session = null;
        }
        return session;
    }

    /**
     * When ErrorReporter is enabled, the new point is printed, along with the previous one if
     * there was one; only then is the point published to subscribers of getPublisher.
     */
    public final void setConnected(DialogContext point)
    {
        if(ErrorReporter.isEnabled())
        {
            if(connection.getRawValue() == null)
                System.out.println((new StringBuilder()).append("Connected to:").append(point).toString());
            else
                System.out.println((new StringBuilder()).append("Connected to:").append(point).append(" (was").append(connection.getRawValue()).append(")").toString());
        }
        connection.update(point);
    }

    public final ValueSource2 getPublisher()
    {
        return connection;
    }

    public final DialogContext getCurrentPoint()
    {
        return (DialogContext)connection.getRawValue();
    }

    /** The terminal connected to, or to be connected to next. */
    public final DialogContext getTarget()
    {
        return getCurrentPoint();
    }

    /** The arguments that start the application again at the current terminal. */
    public final String[] getRestartArguments()
    {
        DialogContext point = getCurrentPoint();
        return point == null ? new String[0] : new String[] { point.toString() };
    }

    public final TerminalConnection connect(ValueChangeListener2 listener, ErrorReporter frame)
        throws ControlException
    {
        // Returns the connected session for the current point or builds and starts one; if the
        // start fails, the new session has already been removed before the ControlException
        // reaches the caller.
        return getOrCreateSession((DialogContext)connection.getRawValue(), true, null);
    }

    public final boolean isConnected()
    {
        return isConnectedTo((DialogContext)connection.getRawValue());
    }

    public final void setListener(Refreshable3 listener)
    {
        listeners.add(0, listener);
    }

    public final boolean isActive()
    {
        return isConnected();
    }

    public final StatefulResource createHandle(PortEventListener listener, Transaction session, Multiplicity point)
    {
        TerminalConnection connection;
        // Without a connected session for the current point, no handle is made and null is
        // returned.
        if((connection = getSession()) == null)
            return null;
        return connection.create(listener, null, session, point);
    }

    public final void release(PortEventListener listener, Transaction session, Multiplicity point)
    {
        TerminalConnection connection;
        // Without a connected session the request is dropped silently.
        if((connection = getSession()) == null)
            return;
        else
            connection.sendRequestAsync(listener, null, session, point);
        return;
    }

    boolean isConnectedTo(DialogContext item)
    {
        boolean connected;
        // A null point is never connected; otherwise only the connected state of its mapped
        // session counts, so waiting sessions give false.
        if(item == null)
            connected = false;
        else
            connected = getStatus(item) == ConnectionStatus.connected;
        return connected;
    }

    public final void disconnectAll()
    {
        // Each session is disconnected and the map is cleared within one locked block.
        synchronized(this)
        {
            for(TerminalConnection session : (Collection<TerminalConnection>)sessions.values())
            {
                disconnect(session);
            }

            // After the clear, getStatus reports disconnected for every point.
            sessions.clear();
        }
    }

    private void disconnect(TerminalConnection connection)
    {
        // The listener is taken off before the disconnect, so the manager stops hearing from this
        // session as it is dropped.
        connection.removeListener(callback);
        connection.disconnect();
    }

    private static void startSession(DialogContext point, TerminalConnection connection, ErrorReporter frame)
        throws ControlException
    {
        // A point whose definitions are not up to date fails with DefaultConfiguration before
        // anything is loaded or connected.
        if(!ObjectDefinitionManager.getInstance().isUpToDate(point))
            throw new DefaultConfiguration();
        try
        {
            ObjectDefinitionManager.getInstance().loadDefinitions();
        }
        catch(Exception e)
        {
            // Only the message of the loading failure is carried into the ControlException.
            throw new ControlException(e.getMessage());
        }
        connection.connect(frame);
    }

    final void connectInBackground(DialogContext item)
    {
        ContextValidator.requireNonNull(item);
        // A point that is already waiting or connected starts nothing.
        if(getStatus(item) != ConnectionStatus.waiting && getStatus(item) != ConnectionStatus.connected)
        {
            boolean running;
            // Both the check and the set happen under the inProgress lock, so two callers cannot
            // both see the point unflagged; a true Boolean from putIfAbsent means a login is
            // already flagged, and no second thread starts.
            synchronized(inProgress)
            {
                if(!(running = ((Boolean)CollectionUtils.putIfAbsent(inProgress, item, CalendarFormatter.toBoolean(false))).booleanValue()))
                    inProgress.put(item, CalendarFormatter.toBoolean(true));
            }
            if(!running)
                (new LoginHelperThread(this, createSession(item, null), item, true)).start();
        }
    }

    private TerminalConnection createSession(DialogContext point, ErrorReporter frame)
    {
        // The constructor never returns null, so the null check below always passes; the session
        // is stored under the point, replacing and disconnecting any earlier one.
        TerminalConnection connection = new TerminalConnection(point.getHost(), port, frame);
        TerminalConnection previous = null;
        if(connection != null)
        {
            synchronized(this)
            {
                previous = (TerminalConnection)sessions.put(point, connection);
            }
        }
        // The replaced session is disconnected outside the lock, once the new one is in the map.
        if(previous != null && previous != connection)
            disconnect(previous);
        connection.addListener(callback);
        connection.registerHandler(new SessionHandler(this, point));
        // Status listeners are told about the point after the new session has been mapped and
        // wired up.
        fireStatusChanged(point);
        return connection;
    }

    final void fireStatusChanged(DialogContext item)
    {
        statusListeners.remove2(new StatusChangeNotifier(this, item));
    }

    private ConnectionStatus getStatus(DialogContext point)
    {
        TerminalConnection session;
        synchronized(this)
        {
            session = (TerminalConnection)sessions.get(point);
        }
        // A point with no mapped session reads as disconnected.
        if(session == null)
            return ConnectionStatus.disconnected;
        return session.getState();
    }

    private TerminalConnection getOrCreateSession(DialogContext point, boolean openConnection, ErrorReporter frame)
        throws ControlException
    {
        TerminalConnection connection;
        if(isConnectedTo(point))
            synchronized(this)
            {
                connection = (TerminalConnection)sessions.get(point);
            }
        else
        if(openConnection)
        {
            connection = createSession(point, frame);
            // The flag stays false on any exception out of startSession, so the finally block
            // removes and disconnects the session just mapped; the exception still propagates to
            // the caller.
            boolean started = false;
            try
            {
                startSession(point, connection, frame);
                started = true;
            }
            finally
            {
                if(!started)
                    removeSession(connection);
            }
        } else
        {
            // The background login is flagged before the exception, so a later call may find the
            // point connected.
            connectInBackground(point);
            throw new ControlException("Not currently connected");
        }
        return connection;
    }

    /** Starts the session for the point, as startSession(DialogContext, ...); for the login helper. */
    static void startSession(ConnectionManager manager, DialogContext point, TerminalConnection connection, ErrorReporter frame)
        throws ControlException
    {
        startSession(point, connection, frame);
    }

    /** Drops the manager's session, as removeSession(TerminalConnection); for the login helper. */
    static void removeSession(ConnectionManager manager, TerminalConnection connection)
    {
        manager.removeSession(connection);
    }

    private void removeSession(TerminalConnection connection)
    {
        synchronized(this)
        {
            // Sessions are matched by identity, and only the first key mapped to this connection
            // is removed.
            for(Object key : sessions.keySet())
            {
                if(connection == sessions.get(key))
                {
                    sessions.remove(key);
                    // The break after the remove ends the iteration over keySet, which would fail
                    // if it went on past the changed map.
                    break;
                }
            }

        }
        // The connection is disconnected even when it was not found in the map.
        disconnect(connection);
    }

    public final boolean isReady()
    {
        TerminalConnection connection;
        // Without a connected session for the current point (getSession returns null then), the
        // manager is not ready.
        if((connection = getSession()) == null)
            return false;
        // A connected session gives its pending state; whether that means requests are still
        // pending is up to TerminalConnection.
        return connection.hasPending();
    }

    public final void addStatusListener(BooleanListener listener)
    {
        statusListeners.add(0, listener);
    }

    /**
     * The log of what the connection prints: made on the first call, it copies the console output
     * from then on into a log file of the working directory.
     */
    public final synchronized ConnectionLog getLog()
    {
        // getLog is synchronized, so only one ConnectionLog is made and the console streams are
        // wrapped only once.
        if(log == null)
            log = new ConnectionLog(new java.io.File(System.getProperty("user.dir"), "connection.log"));
        return log;
    }

    public final boolean isConnectedSession()
    {
        TerminalConnection session;
        // Reads the map under the lock that other accesses take.
        synchronized(this)
        {
            // With no point set, the lookup key is null; a HashMap accepts that and returns null,
            // so the result is false.
            session = (TerminalConnection)sessions.get(connection.getRawValue());
        }
        // Only the presence of a session and its SSL flag count here; its connection state is not
        // checked.
        if(session != null && session.isSslEnabled())
            return true;
        else
            return false;
    }

    /**
     * Created lazily by getLog and read only under that method's lock.
     */
    private ConnectionLog log;

    /**
     * A log file that receives a copy of everything written to the console; a file that cannot be
     * opened leaves the console as it was.
     */
    public static final class ConnectionLog
    {
        private final java.io.File logFile;

        ConnectionLog(java.io.File logFile)
        {
            this.logFile = logFile;
            try
            {
                // The file is opened in append mode and shared by both copies, so stdout and
                // stderr land in one log.
                java.io.OutputStream file = new java.io.FileOutputStream(logFile, true);
                // The console stream is captured before it is replaced, so output still reaches
                // the real console; the new PrintStreams flush automatically.
                System.setOut(new java.io.PrintStream(new CopyStream(System.out, file), true));
                System.setErr(new java.io.PrintStream(new CopyStream(System.err, file), true));
            }
            catch(java.io.IOException e)
            {
                e.printStackTrace();
            }
        }

        public final java.io.File getLogFile()
        {
            return logFile;
        }
    }

    /** Writes everything to the console stream and to the file. */
    static final class CopyStream extends java.io.OutputStream
    {
        private final java.io.OutputStream console;
        private final java.io.OutputStream file;

        CopyStream(java.io.OutputStream console, java.io.OutputStream file)
        {
            this.console = console;
            this.file = file;
        }

        public final void write(int b) throws java.io.IOException
        {
            // The console gets each byte first, then the file under its own lock, so one write
            // from stdout and one from stderr cannot interleave inside the file.
            console.write(b);
            synchronized(file)
            {
                file.write(b);
            }
        }

        public final void write(byte[] b, int off, int len) throws java.io.IOException
        {
            console.write(b, off, len);
            synchronized(file)
            {
                file.write(b, off, len);
            }
        }

        /**
         * flush takes no lock on the shared file.
         */
        public final void flush() throws java.io.IOException
        {
            console.flush();
            file.flush();
        }
    }

    static 
    {
        // The maps are synchronized wrappers, but connectInBackground still locks inProgress
        // itself for its compound check and set.
        inProgress = Collections.synchronizedMap(new HashMap());
        knownPoints = Collections.synchronizedSet(new HashSet());
    }
}
