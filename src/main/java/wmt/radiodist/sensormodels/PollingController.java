/*
 * Polls one target over the shared terminal session. Each round gets a transaction filled by the
 * request handler and sends it as a request whose replies go to ValuesResponseHandler. A failure,
 * onResponse or a value change closes the round and restarts the Swing timer, and the timer's tick
 * reopens the session while running. Fields are shared between callers, the timer and session
 * callbacks, so they are read and written under this object's monitor, while calls into the
 * session happen outside it.
 */
package wmt.radiodist.sensormodels;

import javax.swing.Timer;

import unnamed.ContextValidator;
import unnamed.LogLevel;
import unnamed.Multiplicity;
import unnamed.StatefulResource;
import unnamed.TerminalConnection;
import unnamed.Transaction;
import unnamed.ValueChangeEvent;
import unnamed.ValueChangeListener2;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.Locatable;
import wmt.common.gui.views.ActivationPanel;

public final class PollingController
  extends LocatedModelBase
  implements ValueChangeListener2
{
  private StatefulResource activeRequest = null;

  private Transaction pendingMessage = null;

  private TerminalConnection session = null;

  private ValuesResponseHandler listener2 = new ValuesResponseHandler(this);

  /**
   * Fills each new transaction in openSession; the constructor requires it to be non-null.
   */
  StatusRequestHandler owner = null;

  private int index = 0;

  boolean running = false;
  Timer timer = null;

  private boolean enabled = false;

  private boolean initialized = false;

  public PollingController(StatusRequestHandler paramStatusRequestHandler, StatusCallback paramStatusCallback, AddressedTarget paramAddressedTarget, Locatable paramLocatable) {
    super(paramAddressedTarget, paramLocatable, paramStatusCallback);

    ContextValidator.requireNonNull(paramStatusRequestHandler, paramStatusCallback);

    this.owner = paramStatusRequestHandler;

    // The delay is 5000 ms. Only reschedule starts the timer, while each tick and stop halt it, so
    // each failure gives one delayed retry rather than a repeating one.
    this.timer = new Timer(5000, new PollTimerListener(this));
  }

  public final synchronized void setIndex(int paramInt)
  {
    ActivationPanel.assertTrue(paramInt >= 0);

    this.index = paramInt;
  }

  public final synchronized void setEnabled(boolean paramBoolean) {
    this.enabled = paramBoolean;
  }

  private synchronized boolean isEnabled() {
    return this.enabled;
  }

  public final void start() {
    synchronized (this)
    {
      this.running = true;
    }

    // Opening happens after the lock is released because it calls into the connection manager and
    // the session.
    openSession();
  }

  public final void stop()
  {
    synchronized (this)
    {
      this.running = false;
      // Stopping the timer under the lock means any tick that still fires reads running as false
      // and does not reopen.
      this.timer.stop();
    }

    closeSession();
  }

  final void openSession()
  {
    // A null session skips the request and goes straight to reschedule, which retries after the
    // timer delay.
    TerminalConnection localTerminalConnection = ConnectionManager.getInstance().getSession();

    synchronized (this)
    {
      this.session = localTerminalConnection;
    }

    if (localTerminalConnection != null) {
      // Removing before adding keeps this controller registered only once, however many rounds
      // reopen the same session.
      localTerminalConnection.removeListener(this);
      localTerminalConnection.addListener(this);

      Transaction localTransaction;
      synchronized (this)
      {
        // Each round gets a fresh transaction. The handler adds its entries while the monitor is
        // held, and the local copy is what gets sent.
        this.pendingMessage = new Transaction();
        this.owner.handleStatus(this.pendingMessage);
        localTransaction = this.pendingMessage;
      }
      try
      {
        ValuesResponseHandler localValuesResponseHandler;
        TerminalConnection localSession;
        synchronized (this) {
          localValuesResponseHandler = this.listener2;
          localSession = this.session;
        }

        // the request is created outside the lock
        StatefulResource localStatefulResource;
        // When enabled, the request uses Multiplicity.single; otherwise it uses
        // Multiplicity.limited with the current index, so an index of 3 passes 3 as the limit.
        if (isEnabled()) {
          localStatefulResource = localSession.create(localValuesResponseHandler, null, localTransaction, Multiplicity.single(LogLevel.GGET));
        }
        else
        {
          localStatefulResource = localSession.create(localValuesResponseHandler, null, localTransaction, Multiplicity.limited(LogLevel.GGET, this.index));
        }

        synchronized (this) {
          this.activeRequest = localStatefulResource;
        }
      }
      catch (Exception localException) {
        // Any exception while creating the request falls back to the same delayed retry as a
        // missing session.
        reschedule();
      }
    }
    else
    {
      reschedule();
    }
  }

  /**
   * Always removes this listener from the session; cancels only if a request was created, and any
   * failure while cancelling is swallowed.
   */
  private void closeSession()
  {
    boolean bool;
    TerminalConnection localListenerConnection;
    synchronized (this) {
      bool = this.activeRequest != null;
      localListenerConnection = this.session;
    }
    if (localListenerConnection != null) {
      localListenerConnection.removeListener(this);
    }
    if (bool)
      try
      {
        TerminalConnection localTerminalConnection;
        StatefulResource localStatefulResource;
        synchronized (this) {
          localTerminalConnection = this.session;
          localStatefulResource = this.activeRequest;
        }

        if (localTerminalConnection != null) {
          // Cancelling is attempted only while a session is still set; any exception it throws is
          // swallowed by the catch below.
          TerminalConnection.cancelRequest(localStatefulResource);
        }
      }
      catch (Exception localException)
      {
      }
  }

  public final void reschedule()
  {
    // Closing first removes the listener and cancels the request before the timer is armed, so the
    // next tick starts from a closed state.
    closeSession();

    synchronized (this) {
      this.timer.start();
    }
  }

  /**
   * A reply with an error or end status ends the request: the status callback is told, and the
   * session is closed and reopened after the timer delay while still running.
   */
  final void onResponse(Transaction paramTransaction)
  {
    notifyListener(paramTransaction);

    reschedule();
  }

  public final void onValueChanged(ValueChangeEvent paramValueChangeEvent)
  {
    // After the null check, any value change from the session restarts the round through the same
    // close-and-wait path.
    ContextValidator.requireNonNull(paramValueChangeEvent);

    reschedule();
  }
}
