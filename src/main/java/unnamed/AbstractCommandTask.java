/*
 * Runs a command against a terminal session and funnels every lifecycle and connection event into
 * the single abstract execute(int) method. The codes are -3 on resume, -2 on stop and -1 when a
 * status event reports anything but connected. Subclasses get a session through acquireCurrent or
 * acquireDefault. Both first detach this listener from the previous session and cancel any stored
 * result. finish, fail and release share that same teardown; finish then fires an update, while
 * fail fires a change carrying an error title and the reason. state2 is read and written under the
 * object's monitor.
 */
package unnamed;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.PropertyProvider;

public abstract class AbstractCommandTask extends BaseStateController implements ValueChangeListener2 {
    /**
     * The last session returned by acquire. releaseSession never clears it, so closeResult, which
     * runs right after, still sees a non-null session and can cancel the result.
     */
    private TerminalConnection session;
    /**
     * Pending resource that closeResult cancels and then sets back to null; it stays null until a
     * subclass calls setResult.
     */
    private StatefulResource result = null;
    private PropertyProvider baseContext;
    /**
     * Supplies the DialogContext that acquireCurrent and isNotDefault treat as the current key.
     */
    private AddressedTarget keySource;
    private int state2 = 0;
    public AbstractCommandTask(final String name, final AddressedTarget keySource, final PropertyProvider baseContext) {
        super(name);
        // Both collaborators are checked before they are stored, because later calls dereference
        // them without checks.
        ContextValidator.requireNonNull(baseContext, keySource);
        this.baseContext = baseContext;
        this.keySource = keySource;
    }

    protected final void onStart() {
        assert false;
    }

    protected final void onResume() {
        // -3 marks a resume; subclasses tell it apart from -2 (stop) and -1 (connection lost).
        execute(-3);
    }

    protected final void onStop() {
        execute(-2);
    }

    /**
     * Receives the negative codes sent from this class; any other value comes from subclass code.
     */
    protected abstract void execute(int state);

    protected final void finish() {
        releaseSession();
        closeResult();
        fireUpdate();
    }

    /**
     * Unlike finish, reports through fireChange with two lines: the localized error title, then
     * the reason prefixed with "- ".
     */
    protected final void fail(final String reason) {
        releaseSession();
        closeResult();
        fireChange(new String[] {
                Messages.errorTitle.join(new String[0]),
                "- " + reason
        });
    }

    protected final void release() {
        releaseSession();
        closeResult();
    }

    protected final TerminalConnection acquireCurrent() {
        return acquire(getCurrentKey());
    }

    protected final TerminalConnection acquireDefault() {
        return acquire(baseContext.getPublisher());
    }

    protected final boolean isNotDefault() {
        // getAddress must not return null, since equals is called on its result.
        return !getCurrentKey().equals(baseContext.getPublisher());
    }

    protected final void setState2(final int state) {
        // The synchronized block here and the synchronized getter below share the same monitor, so
        // readers always see the last written state.
        synchronized (this) {
            state2 = state;
        }
    }

    protected final synchronized int getState2() {
        return state2;
    }

    protected final void setResult(final StatefulResource result) {
        this.result = result;
    }

    protected final StatefulResource getResult() {
        return result;
    }

    /**
     * Nothing is cancelled unless a session was acquired at some point, even if a result is set.
     */
    private void closeResult() {
        if (session != null && result != null) {
            Messages.closingMessage.join(new String[0]);
            try {
                // A failed cancel is only printed, and the result is cleared anyway, so teardown
                // in finish and fail always completes.
                TerminalConnection.cancelRequest(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = null;
        }
    }

    private void releaseSession() {
        if (session != null) session.removeListener(this);
    }

    private TerminalConnection acquire(final DialogContext context) {
        // The old session is detached and its result cancelled before the lookup, so no events or
        // pending result from it leak into the new session.
        releaseSession();
        closeResult();
        session = ConnectionManager.getInstance().findSession(context);
        return session;
    }

    private DialogContext getCurrentKey() {
        return keySource.getAddress();
    }

    public final void onValueChanged(final ValueChangeEvent event) {
        // The event is cast without a check, so any event that is not a StatusChangeEvent throws
        // ClassCastException.
        final ConnectionStatus status = ((StatusChangeEvent) event).getStatus();
        if (status != ConnectionStatus.connected) {
            Messages.failedPrefix.join(new String[0]);
            execute(-1);
        }
    }
}
