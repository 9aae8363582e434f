package unnamed;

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

}
