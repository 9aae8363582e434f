/*
 * Fixed set of connection states, each a single instance whose toString returns its message. Only
 * this class can create instances, so callers and isCorrupt compare states by identity.
 * fromException turns a caught error into one of these states.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

import wmt.common.app.AppInfo;

public final class ConnectionStatus {
    public static final ConnectionStatus connected = new ConnectionStatus("Connection is up");
    public static final ConnectionStatus disconnected = new ConnectionStatus("Connection is down");
    public static final ConnectionStatus failed = new ConnectionStatus("Communications with the node has failed");
    public static final ConnectionStatus outOfResources = new ConnectionStatus("Communications with the node has failed - Out of resources");
    public static final ConnectionStatus disrupted = new ConnectionStatus("Communications with the nodes was disrupted");
    /**
     * Private, so code outside this class reaches this state only through fromException.
     */
    private static ConnectionStatus timedOut = new ConnectionStatus("Communications with the node timed out");
    public static final ConnectionStatus waiting = new ConnectionStatus("Waiting for a connection");
    /**
     * The message is built once, when the class loads, from the product name that AppInfo reports.
     */
    private static ConnectionStatus corrupt = new ConnectionStatus(AppInfo.getProductName() + " has received corrupt information from the node");

    static {
        new ConnectionStatus("Software version is not compatible");
    }
    
    private final String message;
    
    private ConnectionStatus(String message) {
        this.message = message;
    }

    public final String toString() {
        return message;
    }

    public static ConnectionStatus fromException(Throwable error) {
        ContextValidator.requireNonNull(error);
        // InterruptedIOException, which covers socket time-outs, is itself an IOException, so it
        // is tested before the IOException branch; otherwise time-outs would report disrupted.
        // ProtocolException is also tested before that branch. Any other throwable, including
        // runtime errors, maps to failed.
        if( error instanceof InterruptedIOException )
            return timedOut;
        else if( error instanceof ProtocolException )
            return corrupt;
        else if( error instanceof IOException )
            return ConnectionStatus.disrupted;
        else
            return failed;
    }

    public final boolean isCorrupt() {
        return this == corrupt ? true : false;
    }
}
