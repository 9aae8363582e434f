package unnamed;

import javax.swing.JComponent;

import wmt.common.framework.ModelEvent;

/**
 * A diagnostics page: its component, rebuilt when the model it shows changes.
 */
public interface DiagnosticsView
{
	JComponent getView();

	void update(ModelEvent event);
}
