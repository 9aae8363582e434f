package wmt.common.framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BadArgumentException;

import wmt.radiodist.sensormodels.StatusCallback;

/**
 * Tracks service readiness (active and not pending), whether the model is running, and the enabled
 * flag and rate forwarded to subclasses.
 */
public abstract class ManagedModel extends ModelBase implements Refreshable2 {
	private boolean active;
	private boolean pending;
	private boolean running;
	private int rate;
	private boolean needsRenewal;
	private final List changeListeners;
	private boolean enabled;
	private boolean pendingChange;
	private final StatusDispatcher dispatcher;
	boolean notified;
	private final List serviceManagerSubscribers = new ArrayList();
	
	public ManagedModel(DataSource typed) {
		super(typed);
		active = false;
		pending = true;
		running = false;
		rate = 0;
		changeListeners = new ArrayList();
		enabled = false;
		pendingChange = false;
		needsRenewal = false;
		notified = false;
		dispatcher = new StatusDispatcher(this);
		addServiceManagerSubscriber(new ServiceSubscriber(this));
	}

	public boolean isModelValid() {
		return super.isModelValid();
	}

	public final synchronized boolean isReady() {
		if (active && !pending)
			return true;
		else
			return false;
	}

	public final synchronized void setEnabled(boolean enabled) {
		applyEnabled(enabled, true);
	}

	private synchronized void applyEnabled(boolean enabled, boolean flag) {
		// an unchanged value is only skipped once it has been applied before
		if (enabled == this.enabled && needsRenewal)
			return;

		this.enabled = enabled;
		needsRenewal = true;
		onEnabledChanged(this.enabled);
	}

	public final synchronized boolean isEnabled() {
		return enabled;
	}

	/**
	 * A pending renewal clears active first, so isReady fails and activate then runs
	 * initialisation again.
	 */
	protected void onPrepareService() {
		onDependantsReady();
		if (needsRenewal)
			resetActive();

		if (isReady()) {
			initService();
			notifyListeners();
		}

		if (isStartable()) {
			// A running model is not started again, so doStart cannot activate it.
			if (isRunning())
				activate();
			startRunning();
			return;
		}

		activate();
	}

	/**
	 * Called once every service this model depends on is ready, before the model prepares; by
	 * default nothing happens.
	 */
	protected void onDependantsReady() {
	}

	protected void onRenewServiceInformation() {
		resetActive();
	}

	protected final void onCancelService() {
		stopListeningToMonitoredModels();
		stopRunning();
	}

	public final StatusCallback getDispatcher() {
	    return dispatcher;
     }
	
	/**
	 * The ready check and the flag update share one lock, so only one caller
	 * initialises.
	 */
	private void activate() {
		boolean ready;
		
		synchronized (this) {
			ready = this.isReady();
			if (!ready) {
				active = true;
				pending = false;
			}
		}
		
		if (!ready) {
	
			// An enabled model is stopped while services are initialised.
			if (isEnabled()) {
				stopRunning();
			}
	
			initService();
			notifyListeners();
		}
	}

	protected void initService() {
		startListeningToMonitoredModels();
		onServiceReady();
	}

	public final void fireChange() {
		notifyListeners();
	}

	public final void start() {
		activate();
	}

	protected final void resetActive() {
		synchronized (this) {
			active = false;
		}
	}

	public final void setRate(int rate) {
		// The condition equals rate < 0, so zero is accepted.
		if (rate <= 0 && rate != 0)
			throw new BadArgumentException("rate invalid");
		synchronized (this) {
			this.rate = rate;
		}
		onRateChanged(rate);	
	}

	public final synchronized int getRate() {
		return rate;
	}

	protected boolean isStartable() {
		return true;
	}

	protected abstract void doStart();

	protected abstract void doStop();

	public final synchronized boolean isRunning() {
		return running;
	}

	protected abstract void onRateChanged(int rate);

	protected abstract void onEnabledChanged(boolean enabled);

	/**
	 * Clears notified on each new start; doStart runs outside the lock.
	 */
	private void startRunning() {
		if (!isRunning()) {
			notified = false;
			
			synchronized (this) {
				running = true;
			}

			doStart();
		}
	}
	
	private void stopRunning() {
		if (isRunning()) {
			doStop();
			
			synchronized (this) {
				running = false;
			}
		}
	}
	
	/**
	 * Fires the model-change notification once per registered listener, or once when there are
	 * none; the list is iterated without a lock.
	 */
	private void notifyListeners() {
		boolean flag;
		
    	synchronized(this) {
    		flag = changeListeners.size() > 0;
    	}

		if (flag) {
			Iterator iterator;
			iterator = changeListeners.iterator();
		
			while (iterator.hasNext()) {
				iterator.next();
				notifyModelChangeListeners();
			}
		} else {
			getName();
			notifyModelChangeListeners();
		}
	}

	/**
	 * Restarts unconditionally and does not change the running flag.
	 */
	public final void refresh() {
		doStop();
		doStart();
	}

	public final void handleEvent(int i, StatusEvent event) {
		// The index argument is ignored and the event is always sent with code 32.
		dispatcher.dispatch(32, event);
	}

	/**
	 * Tells the model's listeners that the model became available or unavailable.
	 */
	static void notifyAvailabilityChanged(ManagedModel model) {
		model.notifyListeners();
	}

	/**
	 * Tells the model's listeners that the service the model rests on recovered.
	 */
	static void notifyServiceUpdated(ManagedModel model) {
		model.notifyListeners();
	}

	/**
	 * Subscribes a listener to the states of the service manager this model's service runs under.
	 */
	protected final synchronized void addServiceManagerSubscriber(StateListener subscriber) {
		if (subscriber == null)
			throw new NullPointerException();
		serviceManagerSubscribers.add(subscriber);
	}

	/**
	 * Subscribes a listener to one of the model's controls. A model without controls has none to
	 * report, so the base keeps no subscription; models with controls override this.
	 */
	public void onControl(UpdateListener listener, ControlId controlId) {
	}

	/**
	 * Tells the model-change listeners that the model changed; while model changes are coalesced
	 * the service holds the notification back.
	 */
	protected final void fireModelChanged() {
		notifyModelChangeListeners();
	}
}
