/*
 * Manages one connection to a terminal at an IP address. The constructor asks a HostConnection
 * whether TLS and a log-on are needed. connect opens a plain or SSL socket, starts a
 * ConnectionHandler reading from it and sends a log-on transaction, and disconnect sends a log-off
 * and closes the socket. Requests go through create, sendRequestAsync or sendAndWait, each
 * building a Session in the shared SessionRegistry and writing it to the socket, so connect must
 * have opened the socket first. Every state change is broadcast to the registered
 * ValueChangeListener2 objects.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.swing.SwingUtilities;

import wmt.common.app.AppSession;
import wmt.common.framework.ControlException;
import syviza.definition.ObjectDef;

public final class TerminalConnection implements CxFactory {

    /**
     * Null whenever no connection is open; set by connect and cleared on a connect failure and by
     * disconnect.
     */
    private Socket socket = null;

    public TerminalConnection(InetAddress address, int port, ErrorReporter reporter) {
        super();
        name = null;
        listeners = new ArrayList();
        pendingRequests = new ArrayList();
        ipAddress = address;
        state = ConnectionStatus.waiting;
        // Permission 2 means secure and login-required, 1 means login-required only, and any other
        // value neither. Any exception while asking the host leaves both flags false and the name
        // null.
        boolean secure = false;
        boolean loginRequired = false;
        String serverName = null;
        try {
            HostConnection host = new HostConnection(ipAddress.getHostAddress(), reporter);
            host.makeDefault();
            int permissions = host.getPermissions();
            if (permissions == 2) {
                secure = true;
                loginRequired = true;
            }
            if (permissions == 1)
                loginRequired = true;
            if (loginRequired) {
                serverName = host.getServerName();
                host.evictCache();
            }
        } catch (Exception e) {
            ErrorReporter.printError(e);
        }
        sslEnabled = secure;
        reconnectable = loginRequired;
        name = serverName;
    }

    // Builds the log-on packet: a fixed header, the server name and a terminating zero
    static byte[] buildPacket(String serverName) {
        // getBytes uses the platform's default charset. The packet is at least 42 bytes and
        // zero-filled past the name: six header bytes, the name from offset 6, then a zero. A
        // 10-byte name gives max(17, 42) = 42 bytes with the zero at 16, and a 40-byte name gives
        // 47 bytes with the zero in the last slot, which is why 7 is added to the length.
        byte nameBytes[] = serverName.getBytes();
        byte packet[] = new byte[Math.max(7 + nameBytes.length, 42)];
        int position = 6;
        packet[0] = (new Integer(0)).byteValue();
        packet[1] = (new Integer(1)).byteValue();
        packet[2] = (new Integer(178)).byteValue();
        packet[3] = (new Integer(7)).byteValue();
        packet[4] = (new Integer(0)).byteValue();
        packet[5] = (new Integer(0)).byteValue();
        for (int index = 0; index < nameBytes.length; index++) {
            packet[position] = nameBytes[index];
            position++;
        }
        packet[position] = (new Integer(0)).byteValue();
        return packet;
    }

    public final void connect(ErrorReporter reporter) throws ControlException {
        // Set only on the log-on path and checked after the try, so a rejected log-on gets its own
        // message.
        boolean loginFailed = false;
        try {
            AppSession session = new AppSession(ipAddress);
            try {
                // The socket is set up while the AppSession is held; the finally block releases it
                // even when the handshake fails.
                session.acquire();
                TrustManager trustManager = new TrustAllManager(this);
                TrustManager managers[] = {
                    trustManager
                };
                // SSL connections use port 26007 and plain ones 26003; the trust manager is only
                // used on the SSL path.
                if (sslEnabled) {
                    SSLContext context = SSLContext.getInstance("SSL");
                    context.init(null, managers, new SecureRandom());
                    SSLSocketFactory factory = context.getSocketFactory();
                    socket = (SSLSocket)factory.createSocket(ipAddress, 26007);
                    ((SSLSocket)socket).startHandshake();
                } else {
                    socket = new Socket(ipAddress, 26003);
                }
                socket.setTcpNoDelay(false);
                // Each read blocks for at most 30 seconds.
                socket.setSoTimeout(30000);
                DecodingInputStream input = new DecodingInputStream(new BufferedInputStream(socket.getInputStream()));
                outputStream = new BufferedOutputStream(socket.getOutputStream(), 1024);
                receiver = new ConnectionHandler(input, responseCache);
                // The SessionListener is registered before the handler is started.
                receiver.addPending(new SessionListener(this));
                receiver.start();
            }
            finally
            {
                session.release();
            }
            Transaction response;
            setState(ConnectionStatus.waiting);
            Transaction request;
            // Login-required terminals get a sealed octet-string log-on carrying the packet for
            // the server name, empty when there is none; the others get an integer log-on value.
            if (reconnectable) {
                OctetStringValue logOn;
                request = new Transaction();
                request.seal(true);
                logOn = new OctetStringValue(ContextId.ACTIVE, logOnOffDefinition, new DottedValue());
                String serverName = getServerName();
                logOn.setBytes(buildPacket(serverName == null ? "" : serverName));
                request.addEntry(logOn);
                // When the host reports access denied, nothing is sent and the log-on counts as
                // failed.
                if (!HostConnection.isAccessDenied())
                {
                    response = sendAndWait(request, Multiplicity.single(LogLevel.GSET), 30000);
                } else
                {
                    response = null;
                }
                // No reply, or a reply with status 71, counts as a failed log-on.
                loginFailed = response == null || response.checkStatus(71);
                // loginInProgress is static, so only one connection at a time shows the
                // access-denied prompt and takes a fresh name from the host; an error there leaves
                // the name null.
                if (loginFailed && !loginInProgress)
                {
                    loginInProgress = true;
                    String retriedName = null;
                    try
                    {
                        HostConnection hostconn;
                        (hostconn = new HostConnection(ipAddress.getHostAddress())).showAccessDenied();
                        hostconn.makeDefault();
                        retriedName = hostconn.getServerName();
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                    name = retriedName;
                    loginInProgress = false;
                }
            } else {
                request = new Transaction();
                IntegerValue logOn = new IntegerValue(ContextId.ACTIVE, logOnOffDefinition, new DottedValue());
                logOn.setInt(111111);
                request.addEntry(logOn);
                response = sendAndWait(request, Multiplicity.single(LogLevel.GSET), 30000);
            }
            // The only normal return: a reply that is not ready marks the connection connected,
            // and every other path ends in a ControlException.
            if (response != null && !response.isReady()) {
                setState(ConnectionStatus.connected);
                return;
            }
        } catch (Exception e) {
            // Any exception closes and clears the socket, reports the failed state and throws a
            // plain ControlException.
            e.printStackTrace();
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException closeError) {
                }
                socket = null;
            }
            setState(ConnectionStatus.failed);
            throw new ControlException();
        }
        if (loginFailed) { // the terminal rejected the log-in
            setState(ConnectionStatus.failed);
            throw new ControlException("User Login Failed", "Login failed. User name and/or password may be invalid, or the terminal is not accepting login at this time.\nVerify that a valid user name and password were entered.  If problem persists, wait a few minutes and try again.\n\n");
        }
        // A socket that is no longer connected gives a plain ControlException.
        if (!isConnected())
            throw new ControlException();

        // A ready reply on a live socket is reported as too many connections. The connected host
        // list is fetched before disconnecting, and the host entry is then removed.
        String hosts = (new ConnectedHostList(this)).getConnectedHosts();
        disconnect();
        HostConnection.removeHost(ipAddress.getHostAddress());
        throw new ControlException("Too many connections", (new StringBuffer()).append("The maximum number of connections to the terminal has been exceeded.\nTry closing other connections to the terminal.\n\nThe terminal is currently connected to the following hosts:").append(hosts).append("\n").toString());
    }

    /**
     * The host entry is refreshed even when no connection was open.
     */
    public final void disconnect() {
        if (isConnected()) {
            Transaction request = new Transaction();
            IntegerValue logOff = new IntegerValue(ContextId.ACTIVE, logOnOffDefinition, new DottedValue());
            logOff.setInt(222222);
            request.addEntry(logOff);
            try {
                // The log-off does not wait for a reply; a send failure only marks the state
                // disrupted and the close goes on.
                create(new NoOpListener(this), null, request, Multiplicity.single(LogLevel.GSET));
            } catch (Exception e) {
                setState(ConnectionStatus.disrupted);
            }
            receiver.close();
            Socket oldSocket = socket;
            // The field is cleared before closing, so isConnected is false from here on.
            socket = null;
            try {
                // Output is shut down only on plain sockets; after a 500 ms pause the stream and
                // socket are closed and any close error is ignored.
                if (!oldSocket.isOutputShutdown() && !(oldSocket instanceof SSLSocket))
                    oldSocket.shutdownOutput();
                Thread.sleep(500L);
                outputStream.close();
                oldSocket.close();
            } catch (IOException e) {
            } catch (InterruptedException e) {
            } catch (NullPointerException e) {
            }
            setState(ConnectionStatus.disconnected);
        }
        HostConnection.refreshHost(ipAddress.getHostAddress());
    }

    private boolean isConnected() {
        return socket != null && socket.isConnected();
    }

    /**
     * Counts the request when the transaction expects replies, registers the change listener and
     * writes the new session to the socket; a session that expects no reply is removed from the
     * registry right after sending. A ConfigException sets outOfResources and an IOException sets
     * disrupted; the returned session is null if building it failed.
     */
    public final StatefulResource create(PortEventListener listener, ValueChangeListener2 changeListener, Transaction transaction, Multiplicity multiplicity)
    {
        if (transaction.hasPending())
            requestCount++;
        addListener(changeListener);
        Session session = null;
        try {
            session = buildRequest(transaction, multiplicity);
            OutputStream out = socket.getOutputStream();
            session.send(listener, out);
            if (!transaction.hasPending())
                responseCache.removeSession(session);
        } catch(ConfigException e) {
            System.out.println("WmtRadioConnection::request too many connections");
            setState(ConnectionStatus.outOfResources);
        } catch(IOException exc) {
            setState(ConnectionStatus.disrupted);
        }
        return session;
    }

    /** Sends the transaction as create does, with the multiplicity the options give. */
    public final StatefulResource send(PortEventListener listener, ValueChangeListener2 changeListener, Transaction transaction, RequestOptions options)
    {
        return create(listener, changeListener, transaction, options.getMultiplicity());
    }

    public final void sendRequestAsync(PortEventListener listener, ValueChangeListener2 changeListener, Transaction transaction, Multiplicity multiplicity) {
        if(transaction.hasPending())
            requestCount++;
        addListener(changeListener);
        // Unlike create, the listener is wrapped in a FlushingListener, and a session that cannot
        // be built leaves the bundle in pendingRequests instead of changing the state.
        PortEventListener flistener = new FlushingListener(this, listener);
        sendQueued(new ContextBundle(flistener, transaction, multiplicity));
    }

    void sendQueued(ContextBundle bundle) {
        try {
            Session session = buildRequest(bundle.writer, bundle.factory);
            OutputStream out = socket.getOutputStream();
            session.send(bundle.model, out);
            if (!bundle.writer.hasPending())
                responseCache.removeSession(session);
        } catch (ConfigException e) {
            // The bundle stays in pendingRequests and the state is not changed.
            pendingRequests.add(bundle);
        } catch (IOException e) {
            setState(ConnectionStatus.disrupted);
        }
    }

    /**
     * Returns the waiter's result once the lock is notified or after 30 seconds, whichever comes
     * first; the timeout parameter is not read. The request is sent while the lock is held, before
     * the wait starts, and an interrupt is printed before the result is still returned.
     */
    public final Transaction sendAndWait(Transaction transaction, Multiplicity multiplicity, int timeout)
    {
        Object lock = new Object();
        ResultWaiter listener = new ResultWaiter(lock);
        synchronized (lock) {
            create(listener, null, transaction, multiplicity);
            try {
                lock.wait(30000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return listener.getResult();
    }

    public static void cancelRequest(StatefulResource resource) {
        if(resource != null)
            resource.release();
    }

    public final InetAddress getIpAddress() {
        return ipAddress;
    }

    public final InetAddress getLocalAddress() {
        return socket.getLocalAddress();
    }

    private Session buildRequest(Transaction transaction, Multiplicity multiplicity) throws ConfigException {
        return responseCache.createSession(transaction, multiplicity);
    }

    public final void registerHandler(BooleanListener listener) {
        responseCache.enqueue(listener);
    }

    /**
     * Null and duplicate listeners are ignored.
     */
    public final void addListener(ValueChangeListener2 listener) {
        if (listener == null)
            return;
        if (listeners.contains(listener))
            return;
        listeners.add(listener);
    }

    public final void removeListener(ValueChangeListener2 listener) {
        listeners.remove(listener);
    }

    public final ConnectionStatus getState() {
        return state;
    }

    /**
     * Listeners are notified from a copy of the list, so a listener may add or remove listeners
     * during its callback.
     */
    protected final void setState(ConnectionStatus newState) {
        state = newState;
        StatusChangeEvent change = new StatusChangeEvent(this, newState);
        ArrayList snapshot = new ArrayList(listeners);
        for (Iterator iterator = snapshot.iterator(); iterator.hasNext();) {
            ValueChangeListener2 listener = (ValueChangeListener2) iterator.next();
            listener.onValueChanged(change);
        }

    }

    public final String toString() {
        return (new StringBuffer()).append(super.toString()).append(" - ipAddress = ").append(ipAddress).toString();
    }

    public final int getQueuedCount() {
        return receiver.getCount();
    }

    public final int getRequestCount() {
        return requestCount;
    }

    public final boolean hasPending() {
        return responseCache.isIdle();
    }

    /**
     * Non-SSL connections return the stored name, which may be null. SSL connections without a
     * name resolve it with HostNameResolver on the Swing event thread, running it directly when
     * already on that thread, and return the resolver's first result slot, which stays null if the
     * call is interrupted or throws.
     */
    public final String getServerName() {
        if(!sslEnabled) {
            return name;
        }
        if(name != null)
            return name;
        String result[] = {null};
        Runnable host = new HostNameResolver(this, result);
        if(SwingUtilities.isEventDispatchThread())
            host.run();
        else
            try {
                SwingUtilities.invokeAndWait(host);
            } catch(InterruptedException e) {
                e.printStackTrace();
            } catch(InvocationTargetException e) {
                e.printStackTrace();
            }
        return result[0];
    }

    /**
     * The name of the user logged in to the terminal, empty when no one is.
     */
    public final String getUser() {
        return wmt.common.app.UserInfo.getInstance().getUserName();
    }

    public final boolean isSslEnabled() {
        return sslEnabled;
    }

    static void sendQueued(TerminalConnection connection, ContextBundle bundle) {
        connection.sendQueued(bundle);
    }

    private final boolean sslEnabled;
    /**
     * Server name used in the log-on packet; set in the constructor only for login-required
     * terminals and replaced after a failed log-on.
     */
    String name;
    /**
     * True when the host required a login; picks the form of the log-on value in connect.
     */
    private final boolean reconnectable;
    public static final ObjectDef logOnOffDefinition;
    /**
     * Shared by every sender and handed to the ConnectionHandler; sessions are created and removed
     * here.
     */
    private final SessionRegistry responseCache = new SessionRegistry();
    final InetAddress ipAddress;
    private ConnectionStatus state;
    /**
     * Shared by all connections in the process.
     */
    private static boolean loginInProgress;
    private OutputStream outputStream;
    private ConnectionHandler receiver;
    private final List listeners;
    private int requestCount;
    /**
     * Bundles whose session could not be built in sendQueued.
     */
    final List pendingRequests;

    static
    {
        // One definition carries both the log-on value sent by connect and the log-off value sent
        // by disconnect.
        logOnOffDefinition = new ObjectDef(10000, "log on/off", -1, true);
        loginInProgress = false;
    }
}
