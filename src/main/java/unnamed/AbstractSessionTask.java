package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.Locatable;
import wmt.common.framework.Location;
import wmt.common.framework.StatusMessage;

/**
 * Runs one request over the terminal session and reports the result through finish(); subclasses
 * fill transactions through the on* hooks, whose defaults just finish.
 */
public abstract class AbstractSessionTask extends BackgroundTask
    implements ValueChangeListener2
{
    private StatefulResource request = null;
    private final SubscriptionListener subscriptionListener = new SubscriptionListener (this);
    private final ResponseHandler responseHandler = new ResponseHandler (this);
    private final RetryListener retryListener = new RetryListener (this);
    private TerminalConnection connection = null;
    private final List errors = new ArrayList();
    private final List warnings = new ArrayList();
    private boolean fullRequest = true;
    private boolean initial = true;
    boolean finished = false;
    int fieldIndexes[] = new int[0];
    int mode = 0;
    private final Locatable locatable;
    private final AddressedTarget target;
    boolean aborted;
    private int maxAttempts = Integer.MAX_VALUE;
    boolean requestSent = false;
    /** The status of a successful reply. */
    final int requestId = 0;

    public AbstractSessionTask (final String name, final AddressedTarget unit, final Locatable locatable)
    {
        super (name);
        if (unit == null || locatable == null)
        {
            throw new NullPointerException();
        }
        this.locatable = locatable;
        this.target = unit;
    }

    /** The unit the task works on. */
    public final AddressedTarget getTarget()
    {
        return target;
    }

    protected
    final void onStart()
    {
        // When shouldRun() refuses, the message lists are cleared and the task finishes at once
        // with no session work.
        if (shouldRun()) begin( /* initial */false);
        else
        {
            reset2();
            finish();
        }
    }

    protected
    final void onResume()
    {
        begin( /* initial */true);
    }

    /**
     * Resets all per-run state before fetching the session, so a rerun never carries old messages
     * or a stale request.
     */
    private void begin (final boolean initial)
    {
        finished = false;
        this.initial = initial;
        requestSent = false;
        fullRequest = true;
        this.request = null;
        reset2();
        connection = null;
        connection = ConnectionManager.getInstance().getSession();
        // Without a session the run ends at once with a warning and no request is sent.
        if (connection == null)
        {
            addWarning (Messages.noSession.format (new String[0]));
            finish();
            return;
        }
        else
        {
            if (connection != null) connection.addListener (this);
        }
        fieldIndexes = new int[0];
        // An initial run dispatches a full request; otherwise configure() decides, and an empty
        // configuration falls back to a full dispatch.
        if (this.initial)
        {
            dispatch( /* full */true);
        }
        else
        {
            submitRequest();
        }
    }

    private void submitRequest()
    {
        if (connection != null)
        {
            final Transaction transaction = new Transaction();
            configure (transaction);
            // Only a transaction with entries is created; none sends the full request instead.
            if (transaction.getEntries().length > 0) try
            {
                request = connection.create (subscriptionListener, null, transaction, Multiplicity.single (LogLevel.GGET));
            }
            catch (Exception ex)
            {
                logError (ConnectionStatus.disrupted);
                finish();
            }
            else dispatch( /* full */true);
        }
    }

    private void dispatch (final boolean full)
    {
        fullRequest = full;
        if (connection != null)
        {
            final Transaction transaction = new Transaction();
            if (initial)
            {
                if (fullRequest) onSend (transaction);
                else onReply (transaction);
                // A hook may already have called finish(); then no request is created.
                if (finished); else try
                {
                    request = connection.create (retryListener, null, transaction, Multiplicity.single (LogLevel.GSET));
                }
                catch (Exception ex)
                {
                    logError (ConnectionStatus.disrupted);
                    finish();
                }
                return;
            }
            try
            {
                if (fullRequest) onPrepare (transaction);
                // Mode 0 uses standard logging, 1 extended, 2 extended with maxAttempts and only
                // on a full request; any other value ends the run as disrupted.
                switch (mode)
                {
                    default:
                        logError (ConnectionStatus.disrupted);
                        finish();
                        break;

                    case 0:
                        if (fullRequest); else onRetry (transaction);
                        if (transaction.size() == 0)
                        {
                            System.out.println (this + Messages.emptyTransaction.format (new String[0]));
                        }
                        request = connection.create (responseHandler, null, transaction, Multiplicity.single (LogLevel.GGET));
                        break;

                        case 1:
                            if (fullRequest); else onRetry (transaction);
                            if (transaction.size() == 0)
                            {
                                System.out.println (this + Messages.emptyTransaction.format (new String[0]));
                            }
                            request = connection.create (responseHandler, null, transaction, Multiplicity.single (LogLevel.GGET_NEXT));
                            break;

                            case 2:
                                if (fullRequest)
                                {
                                    if (transaction.size() == 0)
                                    {
                                        System.out.println (this + Messages.emptyTransaction.format (new String[0]));
                                    }
                                    request = connection.create (responseHandler, null, transaction, Multiplicity.limited (LogLevel.GGET_NEXT, maxAttempts));
                                }
                                break;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                logError (ConnectionStatus.disrupted);
                finish();
                return;
            }
        }
    }

    protected
    final void onStop()
    {
        releaseLock();
    }

    private void releaseLock()
    {
        // Cancels the pending request only once; request is cleared so a second call does nothing.
        if (connection != null && request != null)
        {
            try
            {
                TerminalConnection.cancelRequest (request);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            request = null;
        }
    }

    protected void configure (final Transaction transaction)
    {
    }

    protected void onSend (final Transaction transaction)
    {
        finish();
    }

    protected void onPrepare (final Transaction transaction)
    {
        finish();
    }

    protected void onReply (final Transaction transaction)
    {
        finish();
    }

    protected void onRetry (final Transaction transaction)
    {
        finish();
    }

    protected boolean shouldRun()
    {
        return true;
    }

    /**
     * Outcome order: aborted, then warnings, then errors alone, then plain update; finished is set
     * last, after the listener is removed and the request released.
     */
    protected
    final void finish()
    {
        if (connection != null) connection.removeListener (this);
        releaseLock();
        if (aborted)
        {
            addWarning (Messages.aborted.format (new String[0]));
            fireRemove (buildResult());
            onFinished (initial, false);
        }
        else if (hasWarnings())
        {
            fireChange (buildResult());
            onFinished (initial, false);
        }
        else if (!errors.isEmpty() || !warnings.isEmpty())
        {
            fireCreate (buildResult());
            onFinished (initial, true);
        }
        else
        {
            fireUpdate();
            onFinished (initial, true);
        }
        finished = true;
    }

    protected
    final void addFormattedError (final String thisProductKey, final String propertyName, final String nameOfLastRadio)
    {
        addError (MessageFormatter.format (thisProductKey, propertyName, nameOfLastRadio));
    }

    protected
    final void addError (final String error)
    {
        if (assertionsDisabled); else
        {
            if (error == null)
            {
                throw new AssertionError();
            }
        }
        errors.add (error);
    }

    private void addWarning (final String warning)
    {
        if (assertionsDisabled); else
        {
            if (warning == null)
            {
                throw new AssertionError();
            }
        }
        warnings.add (warning);
    }

    private void addWarnings (final String warnings0[])
    {
        if (assertionsDisabled); else
        {
            if (warnings0 == null)
            {
                throw new AssertionError();
            }
        }
        warnings.addAll (Arrays.asList (warnings0));
    }

    protected
    final void addMessage (final StatusMessage message)
    {
        // Multiline messages become warnings, one per line; single-line ones become an error.
        if (message.isMultiline())
        {
            addWarnings (message.getLines());
        }
        else
        {
            addError (message.toString());
        }
    }

    protected
    final ContextId getOkResult()
    {
        return ContextId.parse (location().getContextId(), true);
    }

    protected
    final ContextId getFailResult()
    {
        return ContextId.parse (location().getContextId(), false);
    }

    protected void onFinished (final boolean initial, final boolean verbose)
    {
    }

    private boolean hasWarnings()
    {
        if (warnings.isEmpty()); else return true;
        return false;
    }

    private void reset2()
    {
        warnings.clear();
        errors.clear();
        aborted = false;
    }

    /**
     * Warnings take precedence; errors are composed only when there are no warnings.
     */
    private String[] buildResult()
    {
        String buildResult[];
        if (hasWarnings())
        {
            buildResult = StatusMessage.compose (getState() != RESUMED, location().toString(), warnings);
        }
        else
        {
            buildResult = StatusMessage.compose (location(), errors);
        }
        return buildResult;
    }

    protected void onResults (final Object results[])
    {
    }

    protected void onStatus (final Object statuses[])
    {
    }

    protected void onStart2()
    {
    }

    private Location location()
    {
        return locatable.getLocation();
    }

    protected
    final void setFieldIndexes (final int fieldIndexes[])
    {
        if (assertionsDisabled); else
        {
            if (fieldIndexes == null)
            {
                throw new AssertionError();
            }
        }
        this.fieldIndexes = fieldIndexes;
    }

    /**
     * Any value outside 0 to 2 falls back to 0.
     */
    protected
    final void setMode (final int mode)
    {
        switch (mode)
        {
            default:
                this.mode = 0;
                break;

            case 0:
            case 1:
            case 2:
                this.mode = mode;
                break;
        }
    }

    public final
    void onValueChanged (final ValueChangeEvent event)
    {
        // Any status other than connected ends the run, with the status recorded as a warning.
        if (((StatusChangeEvent) event).getStatus() != ConnectionStatus.connected)
        {
            logError (((StatusChangeEvent) event).getStatus());
            finish();
        }
    }

    private
    void logError (final ConnectionStatus connectionStatus)
    {
        addWarning (connectionStatus.toString());
    }

    // Status 71 or 13 marks the task as aborted; any other failure is reported as warnings.
    static void reportFailure (final AbstractSessionTask task, final Transaction transaction)
    {
        if (!transaction.hasStatus (71) && !transaction.hasStatus (13))
        {
            final List list = new ArrayList();
            list.add (LocalizedText.failureHeader.format (new String[0]));
            if (transaction.hasFailures())
            {
                final String name = transaction.getTarget().getName();
                final Object entries[] = transaction.getEntries();
                for (int i = 0; i < entries.length; ++ i)
                {
                    final String label = ((ProtocolObject) entries[i]).getName();
                    list.add (" - '" + name + LocalizedText.failureSeparator.format (new String[0]) + label + "'.");
                }
            }
            // Only the header was added, so a generic no-details line follows it.
            if (list.size() < 2)
            {
                list.add (LocalizedText.noFailureDetails.format (new String[0]));
            }
            task.addWarnings ((String[]) list.toArray (new String[list.size()]));
            return;
        }
        task.aborted = true;
    }

    static boolean needsResubmit (final AbstractSessionTask task)
    {
        return false;
    }

    static void resubmitRequest (final AbstractSessionTask task)
    {
        task.requestSent = false;
        task.submitRequest();
    }

    static void dispatch (final AbstractSessionTask task, final boolean full)
    {
        task.dispatch (full);
    }

    static void addRequestWarning (final AbstractSessionTask task)
    {
        task.addWarning (Messages.requestWarning.format (new String[0]));
    }

    /**
     * Error text for a received value that could not be used: the field, the value and the
     * value taken instead.
     */
    static final class MessageFormatter
    {
        static String format (final String field, final String value, final String fallback)
        {
            return new StringBuffer().append (field).append (" ").append (value).append (" - ").append (fallback).toString();
        }
    }

    private static boolean assertionsDisabled;

    static
    {
        assertionsDisabled = !AbstractSessionTask.class.desiredAssertionStatus();
    }
}
