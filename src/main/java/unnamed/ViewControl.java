package unnamed;

/**
 * ViewControl, controller of a managed view.
 *
 */

public interface ViewControl {

	public void reset();

	public void refresh();

	/**
	 * @param state
	 */
	public void setActive(boolean state);

	/**
	 * @param isActive
	 */
	public void setVisible(boolean isActive);

}
