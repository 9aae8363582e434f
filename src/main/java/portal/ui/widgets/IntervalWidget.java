package portal.ui.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.text.ParseException;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import portal.publishers.ValueSource2;

import unnamed.IntHolder;
import unnamed.Messages;
import wmt.common.app.AppPreferences;
import unnamed.LocalizedText;

/**
 * Widget for selecting an interval.
 */
public final class IntervalWidget implements ComponentProvider
{
	//=============
	// Public Methods
	//=============

	/**
	 * Constructs the interval widget.
	 */
	public IntervalWidget()
	{
		var panel2 = new JPanel();
		var group = new ButtonGroup();
		group.add(option60);
		group.add(option600);
		group.add(optionCustom);
		group.add(optionOff);
		// Vertical stack: the two fixed options, then the custom row, then off, in the order
		// added.
		panel.setLayout(new BoxLayout(this.panel, BoxLayout.Y_AXIS));
		panel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		panel.add(option60);
		panel.add(option600);
		panel.setMaximumSize(new Dimension(400, 40));
		panel2.setLayout(new BoxLayout(panel2, BoxLayout.X_AXIS));
		panel2.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		panel2.add(optionCustom);
		panel2.setBackground(Color.red);
		// If building the duration field fails, customField stays null and no option gets an
		// action listener; bind would then fail on the null field.
		try
		{
			customField = new DurationField();
			panel2.add(customField.getComponent());
			var actionListener = new IntervalActionListener(this);
			option60.addActionListener(actionListener);
			option600.addActionListener(actionListener);
			optionCustom.addActionListener(actionListener);
			optionOff.addActionListener(actionListener);
		}
		catch (ParseException x)
		{
			x.printStackTrace();
		}
		// The custom row and the off option are added even when construction of the field failed.
		panel.add(panel2);
		panel.add(optionOff);
	}

	@Override public JComponent getComponent()
	{
		return panel;
	}

	/**
	 * Binds the widget to the interval source.
	 *
	 * @param source - the interval source.
	 */
	public void bind(ValueSource2 source)
	{
		value = source;
		// The stored preference, not the source's current value, decides the starting state and is
		// written into the source first.
		var intValue = AppPreferences.getPortSetDefault();
		value.matches(new IntHolder(intValue));
		switch (intValue)
		{
		// Minus one selects off, 60 and 600 their own buttons; any other value selects custom and
		// puts the field into editing.
		case -1:
			optionOff.setSelected(true);
			break;
		case 60:
			option60.setSelected(true);
			break;
		case 600:
			option600.setSelected(true);
			break;
		default:
			customField.setEditing(true);
			optionCustom.setSelected(true);
			break;
		}
		customField.bind(value);
		selectionBinder.bind(value, panel, new OwnerUpdateCallback(this));
	}

	/**
	 * Runs on each change of the interval source: the new interval is kept as the preference.
	 */
	final void updateIntervals()
	{
		if (value != null)
		{
			saveInterval(this);
		}
	}

	/**
	 * Reads the interval from the source and stores it in the preferences when available.
	 *
	 * @param widget - the widget to read from.
	 */
	static void saveInterval(IntervalWidget widget)
	{
		// The holder is read before the hasValue check, but it is saved only when the source holds
		// a value.
		widget.intervalValue = (IntHolder)widget.value.getValue();
		if (widget.value.hasValue())
		{
			AppPreferences.setPortSetDefault(widget.intervalValue.intValue());
		}
	}

	//=============
	// Fields
	//=============

	/**
	 * Panel holding the content.
	 */
	private JPanel panel = new JPanel();

	/**
	 * Source of the selected interval.
	 */
	ValueSource2 value;

	/**
	 * Binds the interval source to the panel.
	 */
	private final ShowingBinder selectionBinder = new ShowingBinder();

	/**
	 * The last interval read from the source.
	 */
	IntHolder intervalValue =
		new IntHolder(0.0);

	/**
	 * Field for entering a custom interval.
	 */
	DurationField customField;

	/**
	 * User option to select 60.
	 */
	final JRadioButton option60 = new JRadioButton(LocalizedText.useInterfaceAddressing.join());

	/**
	 * User option to select 600.
	 */
	final JRadioButton option600 = new JRadioButton(LocalizedText.useMsoh.join());

	/**
	 * User option to enter a custom interval.
	 */
	final JRadioButton optionCustom = new JRadioButton(LocalizedText.useRsoh.join());

	/**
	 * User option for the off value (-1).
	 */
	final JRadioButton optionOff = new JRadioButton(LocalizedText.usingPort.join());
}
