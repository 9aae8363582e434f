package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

import unnamed.Activation;
import unnamed.ActivationState;
import unnamed.FtpDownloadService;

/**
 * Runs a software transfer to the terminal for an FTP download service: start sends the request
 * and marks the transfer sending; the terminal's report of the end, handed to finish, gives the
 * result and its messages. Listeners get a "CommitSending" change when sending starts or stops
 * and a "CommitCompletion" change when a result comes in or the state is read again.
 */
public final class TransferControl extends AbstractService
{
    private FtpDownloadService client;

    private boolean sending;

    private Activation result;

    private final List messages = new ArrayList();

    public TransferControl(DataSource context)
    {
        super(context);
    }

    public final synchronized void setClient(FtpDownloadService client)
    {
        this.client = client;
    }

    /** Starts a transfer of the given kind; an earlier result is dropped. */
    public final void start(ActivationState activation)
    {
        synchronized (this)
        {
            sending = true;
            result = null;
            messages.clear();
        }
        fire("CommitSending", activation);
    }

    /** The terminal's report of the end of the transfer: its result and messages. */
    public final void finish(Activation outcome, String[] lines)
    {
        synchronized (this)
        {
            sending = false;
            result = outcome;
            messages.clear();
            for (int i = 0; i < lines.length; i++)
                messages.add(lines[i]);
        }
        fire("CommitSending", outcome);
        fire("CommitCompletion", outcome);
    }

    /** Reads the transfer state again: listeners are told of the current completion state. */
    public final void reload()
    {
        fire("CommitCompletion", getResult());
    }

    public final synchronized boolean isSending()
    {
        return sending;
    }

    public final synchronized boolean hasResult()
    {
        return result != null;
    }

    public final synchronized Activation getResult()
    {
        return result;
    }

    public final synchronized String[] getMessages()
    {
        return (String[]) messages.toArray(new String[messages.size()]);
    }

    private void fire(String property, Object value)
    {
        ModelChangeEvent event = new ModelChangeEvent(this, property);
        event.setProperty(property, value == null ? Boolean.TRUE : value);
        fireChanged(event);
    }
}
