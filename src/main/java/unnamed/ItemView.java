package unnamed;

import javax.swing.JComponent;

import wmt.common.framework.ModelEvent;

/**
 * The content a panel shows for a selection: its component, brought up to date with each change
 * of the models it was built from (null for the first showing).
 */
public interface ItemView
{
	JComponent getComponent();

	/** Brings the view up to date with a change of its models. */
	void onFrameUpdate(ModelEvent message);

	/** As onFrameUpdate. */
	default void update(ModelEvent message)
	{
		onFrameUpdate(message);
	}
}
