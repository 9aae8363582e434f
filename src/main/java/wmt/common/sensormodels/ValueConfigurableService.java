/*
 * A managed model holding three OperationKind values; it becomes startable only when its
 * LinkMonitor dependency reports availability. Setters reject NONE and raise a change flag only on
 * a real change, stopRunning reports that flag, and setChanged clears or sets it. Starting fires a
 * change before calling start.
 */
package wmt.common.sensormodels;

import unnamed.ContextValidator;
import unnamed.OperationKind;
import unnamed.LinkMonitor;

import wmt.common.framework.ManagedModel;
import wmt.common.framework.ServiceHost;

/**
 * Holds OperationKind values and starts only once its LinkMonitor dependency is available.
 */
public class ValueConfigurableService extends ManagedModel implements DualValueInterface {
	private final LinkMonitor dependency;
	/**
	 * All three start as NONE; because the setters refuse NONE, a value once set never returns to
	 * NONE.
	 */
	private OperationKind firstValue = OperationKind.NONE;
	private OperationKind secondValue = OperationKind.NONE;
	private OperationKind thirdValue = OperationKind.NONE;
	private boolean valuesChanged = false;
	private boolean ready = false;

	public ValueConfigurableService(wmt.common.framework.DataSource parent, LinkMonitor dependency) {
		super(parent);
		ContextValidator.requireNonNull(dependency);
		this.dependency = dependency;
		addServiceDependencies(this.dependency);
	}

	protected final void onDependantsReady() {
		// Captured on each call; isStartable and notifyListeners stay false until this runs while
		// the dependency is available.
		this.ready = this.dependency.isAvailable();
	}

	protected final boolean isStartable() {
		return this.ready;
	}

	public final OperationKind getFirstValue() {
		return this.firstValue;
	}

	public final OperationKind getSecondValue() {
		return this.secondValue;
	}

	protected final void setFirstValue(OperationKind value) {
		ContextValidator.requireNonNull(value);
		if (value == OperationKind.NONE) {
			throw new IllegalArgumentException();
		}
		// Setting the value already held leaves valuesChanged untouched.
		if (!value.equals(this.firstValue)) {
			this.firstValue = value;
			this.valuesChanged = true;
		}
	}

	protected final void setSecondValue(OperationKind value) {
		ContextValidator.requireNonNull(value);
		if (value == OperationKind.NONE) {
			throw new IllegalArgumentException();
		}
		if (!value.equals(this.secondValue)) {
			this.secondValue = value;
			this.valuesChanged = true;
		}
	}

	protected final void setThirdValue(OperationKind value) {
		ContextValidator.requireNonNull(value);
		if (value == OperationKind.NONE) {
			throw new IllegalArgumentException();
		}
		if (!value.equals(this.thirdValue)) {
			this.thirdValue = value;
			this.valuesChanged = true;
		}
	}

	protected void doStart() {
		fireChange();
		start();
	}

	protected void doStop() {
	}

	protected void onRateChanged(int rate) {
	}

	protected void onEnabledChanged(boolean enabled) {
	}

	protected final boolean stopRunning() {
		// True after any setter has changed a value, until setChanged(false) is called.
		return this.valuesChanged;
	}

	protected final void setChanged(boolean changed) {
		this.valuesChanged = changed;
	}

	public final boolean notifyListeners() {
		// Reports readiness, the same value isStartable returns.
		return this.ready;
	}
}
