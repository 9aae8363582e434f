/*
 * A check box and a radio button share one panel, and useCheckBox decides which is visible and
 * receives state. bind stores three sources: selection, an enabled flag and a ConditionSpec. It
 * hands them to a ShowingBinder with a ComponentRefresher for this widget. refresh derives the
 * active button's selection, enabled state, tooltip and colour from those values.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

import portal.publishers.ConstantValue;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

import unnamed.ConditionSpec;
import unnamed.MnemonicManager;
import unnamed.TreeDialog;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

/** provides the UI code for a checkbox (or radio button) whose selection, enabled state and tooltip come from bound values. */
public final class BooleanToggleWidget
{
	public BooleanToggleWidget()
	{
		container.add(checkBox, BorderLayout.EAST);
		container.add(radioButton, BorderLayout.WEST);
		checkBox.addActionListener(new CheckBoxSyncListener(this));
		radioButton.addActionListener(new CheckBoxToggleListener(this));
		checkBox.setName("checkBox");
		checkBox.setOpaque(false);
		// Starts disabled and not user-changeable until bound values are ready.
		wrapper.setEnabledState(false);
		wrapper.onEnabledChanged(false);
		useCheckBox = true;
		updateVisibility();
	}

	/** shows the check box when TRUE, the radio button otherwise. */
	public final void setCheckBoxMode(boolean isForCheckBox)
	{
		this.useCheckBox = isForCheckBox;
		updateVisibility();
		// Refreshing after the switch gives the newly visible button the current state.
		refresh();
	}

	private void updateVisibility()
	{
		checkBox.setVisible(useCheckBox);
		radioButton.setVisible(!useCheckBox);
	}

	public final JComponent getComponent() { return(wrapper.getComponent()); }

	public final void bind(ValueSource2 value, ValueSource2 chkdValue, ValueSource2 thirdValue)
	{
		this.value = value;
		enabledValue = chkdValue;
		tooltipValue = thirdValue;

		// ShowingBinder.bindAll asserts that each entry is non-null, so all three sources must be
		// given.
		binder.bindAll(new PublishedValue2[] { value, enabledValue, tooltipValue }, wrapper.getComponent(), new ComponentRefresher(this));
		TreeDialog.bindBoth(checkBox, value, enabledValue);
        TreeDialog.bind(radioButton, value);
    }

	/** update code. */
	final void refresh()
	{
		// if any value is missing or not ready, disable and clear.
		if(value == null || enabledValue == null || tooltipValue == null || !value.isEditable() || !enabledValue.isEditable() || !tooltipValue.isEditable())
		{
			// Until every source is editable, the panel is disabled, the foreground is black and
			// no tooltip is shown. The values are not read in this case.
			wrapper.onEnabledChanged(false);
			wrapper.setEnabledState(false);
			activeButton().setForeground(colorFor(true));
			activeButton().setToolTipText(null);
			return;
		}

		wrapper.onEnabledChanged(value.isChangeable());
		try
		{
            Object currentValue = value.getValue();
			// A non-Boolean value throws ClassCastException, which the catch turns into an
			// unselected button.
			activeButton().setSelected((Boolean)currentValue);
			// Enabled when the flag is true or the condition is invalid. For example, flag false
			// with a valid condition disables the panel, while flag false with an invalid
			// condition enables it.
			wrapper.setEnabledState(enabledValue.isEditable() && tooltipValue.isEditable() && (((Boolean)enabledValue.getValue()) || !((ConditionSpec)tooltipValue.getValue()).isValid()));
			// The condition's text becomes the tooltip only while the condition is invalid;
			// otherwise the tooltip is cleared.
			String tooltip = tooltipValue.isEditable() && !((ConditionSpec)tooltipValue.getValue()).isValid() ? ((ConditionSpec)tooltipValue.getValue()).getText() : null;
			activeButton().setToolTipText(tooltip);
			// Black for a valid condition, invalidColor otherwise.
			activeButton().setForeground(colorFor(tooltipValue.isEditable() && ((ConditionSpec)tooltipValue.getValue()).isValid()));

		}
		catch(ClassCastException e) { activeButton().setSelected(false); }
	}

	private static Color colorFor(boolean valid) { return(valid ? Color.black : PortalLookAndFeel.invalidColor); }

	private AbstractButton activeButton()
	{
		// Every refresh update goes to the visible button only.
		return(useCheckBox ? checkBox : radioButton);
	}

	/** configures mnemonic precedence. */
	public final void layoutTo(MnemonicManager mnemonicManager, int location)
	{
		mnemonicManager.bindCheckBox(checkBox, location, checkBox.getText() != null && checkBox.getText().length() > 0);
		// Copied after bindCheckBox, so the radio button takes whatever mnemonic the check box
		// holds at that point.
		radioButton.setMnemonic(checkBox.getMnemonic());
	}

	/** disable or enable and update the state of the underlying panel. */
	public final void setEnabledAll(boolean state)
	{
		radioButton.setEnabled(state);
		checkBox.setEnabled(state);
		// Both buttons are also registered with the ManagedPanel, in addition to setEnabled.
		container.setManagedEnabled(radioButton, state);
		container.setManagedEnabled(checkBox, state);
	}

	/** binds the state of both buttons to a value. */
	public final void bindState(ValueSource2 value)
	{
		// Both buttons follow the same source.
		checkBoxState.bind(value);
		radioState.bind(value);
	}

	final JCheckBox checkBox = new JCheckBox();
	final JRadioButton radioButton = new JRadioButton();

	private final ManagedPanel container = new ManagedPanel(new BorderLayout());
	private final UserChangePanel wrapper = new UserChangePanel(container);
	private final ShowingBinder binder = new ShowingBinder();
	private final PublisherBinder checkBoxState = new PublisherBinder(checkBox);
	private final PublisherBinder radioState = new PublisherBinder(radioButton);
	ValueSource2 value;
	boolean useCheckBox;
	/**
	 * These defaults apply only until bind replaces them.
	 */
	private ValueSource2 enabledValue = ConstantValue.TRUE_VALUE, tooltipValue = ConditionSpec.EMPTY;
}
