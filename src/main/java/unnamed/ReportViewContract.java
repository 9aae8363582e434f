package unnamed;

import wmt.common.framework.ProtectionMode;
import wmt.common.framework.ManagedService;
import wmt.common.framework.StateProbe;

/**
 * Contract of a report view presenter.
 * 
 */
public interface ReportViewContract extends ManagedService {

	boolean isActive();
	
	boolean isModified();

	boolean isLocked();

	/**
	 * Assign target and callback handler.
	 * 
	 * @param target
	 * @param callback
	 */
	void start(MainMenuBuilder target, PTHandler callback);
	
	/**
	 * Assign state listener.
	 * 
	 * @param viewControl
	 */
	void setListener(Listener viewControl);

	/**
	 * Assign new ProtectionMode.
	 * @return picked mode.
	 */
	ProtectionMode selectMode(ProtectionMode mode);

	/**
	 * Accessor for the state probe.
	 * @return StateProbe
	 */
	StateProbe getStateProbe();

	/** The mode this view settles on for the given one, as selectMode. */
	default ProtectionMode resolve(ProtectionMode mode) {
		return selectMode(mode);
	}

	/** Whether the view holds changes, as isModified. */
	default boolean hasChanged() {
		return isModified();
	}

	/** Sets the listener of the view's state, as setListener. */
	default void addListener(Listener listener) {
		setListener(listener);
	}

	/** The view's tab is enabled while the view is active. */
	default boolean isEnabled() {
		return isActive();
	}

	/** A view that is not locked can be configured. */
	default boolean isConfigurable() {
		return !isLocked();
	}

	/** What the view currently shows: its state probe. */
	default Object getContent() {
		return getStateProbe();
	}

}
