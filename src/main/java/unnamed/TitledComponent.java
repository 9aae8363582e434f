/*
 * A managed service that supplies a Swing component together with its title.
 */
package unnamed;

import javax.swing.JComponent;

import wmt.common.framework.ManagedService;

public interface TitledComponent
		extends ManagedService
{
	public abstract JComponent getComponent();

	public abstract String getTitle();
}
