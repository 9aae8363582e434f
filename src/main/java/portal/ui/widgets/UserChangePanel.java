package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JComponent;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

/**
 * Panel wrapping content whose enabled state can be toggled.
 */
public final class UserChangePanel
{
	//=============
	// Constructors
	//=============

	/**
	 * Constructs a panel.
	 *
	 * @param c - the sub-panel.
	 */
	public UserChangePanel(JComponent c)
	{
		this.content = c;
		// Both backgrounds are captured once at construction, before the content is added to the
		// panel.
		normalBackground = content.getBackground();
		panel.setName("userChangePanel");
		panel.add(content, BorderLayout.CENTER);
		defaultBackground = panel.getBackground();
	}

	//==============
	// Public Methods
	//==============

	/**
	 * Gets the component holding the content.
	 *
	 * @return the panel.
	 */
	public JComponent getComponent()
	{
		return panel;
	}

	/**
	 * Does nothing.
	 *
	 * @param v - ignored.
	 */
	public void onEnabledChanged(boolean v)
	{
	}

	/**
	 * Toggles the enabled state.
	 *
	 * @param v - true to change the state to enabled and false to change the state to disabled.
	 */
	public void setEnabledState(boolean v)
	{
		// The panel and the managed content are toggled together, so both always show the same
		// state.
		panel.setEnabled(v);
		panel.setManagedEnabled(
			content,
			v);
	}

	/**
	 * Toggles the enabled state, as setEnabledState.
	 *
	 * @param v - true to enable, false to disable.
	 */
	public void setEnabled(boolean v)
	{
		setEnabledState(v);
	}

	/**
	 * Lets the content be edited or not, as setEnabledState.
	 *
	 * @param v - true when the content may be changed.
	 */
	public void setWritable(boolean v)
	{
		setEnabledState(v);
	}

	/**
	 * Shows whether the content holds a valid value: an invalid one gets the invalid colour as
	 * background, a valid one the natural backgrounds back.
	 *
	 * @param v - true when valid.
	 */
	public void setValid(boolean v)
	{
		panel.setBackground(v ? defaultBackground : PortalLookAndFeel.invalidColor);
		content.setBackground(v ? normalBackground : PortalLookAndFeel.invalidColor);
	}

	//==============
	// Fields
	//==============

	/**
	 * Currently unused.
	 */
	private static boolean debugFlag = false;

	/**
	 * The panel showing the content.
	 */
	private final ManagedPanel panel =
		new ManagedPanel(new BorderLayout());

	/**
	 * The content showing in the panel.
	 */
	private final JComponent content;

	/**
	 * The natural background of the content.
	 */
	private final Color normalBackground;

	/**
	 * The default background for the panel.
	 */
	private final Color defaultBackground;
}
