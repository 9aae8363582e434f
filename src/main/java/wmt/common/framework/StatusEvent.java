/*
 * Tells status listeners that the state of a source changed: a text for the user, a code, and the
 * connection status it stands for, if any.
 */
package wmt.common.framework;

import java.util.EventObject;

import unnamed.ConnectionStatus;

public final class StatusEvent extends EventObject
{
    private final String message;

    private final int code;

    private final ConnectionStatus status;

    public StatusEvent(Object source, String message, int code, ConnectionStatus status) {
        super(source);
        this.message = message;
        this.code = code;
        this.status = status;
    }

    /**
     * The connection status, or null when the change is not about the connection.
     */
    public final ConnectionStatus getStatus() {
        return status;
    }

    public final String toString() {
        return message + " (" + code + ")";
    }
}
