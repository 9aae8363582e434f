package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeListener;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.PanelFactory;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Group of buttons with a label.
 */
public final class RadioSelector implements ComponentProvider
{
	//=============
	// Constructors
	//=============

	/**
	 * Creates the radio selector.
	 *
	 * @param label - the label for the field.
	 * @param optionsType - the selection option enumeration to show.
	 */
	public RadioSelector(String label, EnumTable optionsType)
	{
		// With a null layout the buttons go into a flow panel.
		this(label, optionsType, null);
	}

	/**
	 * Creates the radio selector.
	 *
	 * @param label - the label for the field.
	 * @param optionsType - the selection option enumeration to show.
	 * @param layout - an optional layout manager. This may be left null.
	 */
	public RadioSelector(String label, EnumTable optionsType, LayoutManager layout)
	{
		// Buttons are created in the same order as the choices, so a button's index is the index
		// of its choice.
		choices = optionsType.values();
		buttons = new JRadioButton[choices.length];
		for (var j = 0; j < buttons.length; j++)
		{
			var radioButton = new JRadioButton(choices[j].getLabel());
			radioButton.setMargin(new Insets(0, 0, 0, 0));
			radioButton.setBorderPainted(false);
			// The shared listener maps the selected button back to its choice by this same index.
			radioButton.addChangeListener(listener);
			group.add(radioButton);
			buttons[j] = radioButton;
		}
		// The extra button shows a value with no matching choice; it is disabled and hidden until
		// the refresher needs it.
		otherButton.setEnabled(false);
		otherButton.setForeground(PortalLookAndFeel.h);
		otherButton.setVisible(false);
		// It is in the same group so that selecting it clears every real button.
		this.group.add(otherButton);
		this.label = new JLabel(label + ":");
		// Without a layout the extra button sits at the end of the flow; with one it goes below
		// the laid-out buttons.
		if (layout == null)
		{
			panel = PanelFactory.createFlowPanel(buttons);
			panel.add(otherButton);
			return;
		}
		var p = new JPanel(layout);
		panel = PanelFactory.createBorderPanel();
		panel.add(p);
		for (var radioButton : buttons)
		{
			p.add(radioButton);
		}
		panel.add(otherButton, BorderLayout.SOUTH);
	}

	//==============
	// Public Methods
	//==============

	/**
	 * Binds the radio selection.
	 *
	 * @param selection - the selected source.
	 * @param enabled - the enabled source.
	 */
	public void bind(ValueSource2 selection, ValueSource2 enabled)
	{
		// The listener reads this field, so until bind runs, button changes are ignored.
		selectedSource = selection;
		// Refreshes run when either the enabled state or the selection changes.
		selectionBinder.bind(
			new Observable[] {enabled, selection},
			panel,
			new RadioRefresher(
				this,
				selection,
				enabled));
	}

	@Override public JComponent getComponent()
	{
		return panel;
	}

	//=============
	// Fields
	//=============

	/**
	 * The panel for the field.
	 */
	private final JPanel panel;

	/**
	 * The buttons for the field.
	 */
	final JRadioButton[] buttons;

	/**
	 * Secondary, disabled button to show if the selected value does not have a button.
	 */
	final JRadioButton otherButton = new JRadioButton();

	/**
	 * Label for the group.
	 */
	final JLabel label;

	/**
	 * Local copy of the choices.
	 */
	EnumBase[] choices;

	/**
	 * Group listening for changes in the chosen option.
	 */
	private final ButtonGroup group = new ButtonGroup();

	/**
	 * Source of the currently selected value.
	 */
	ValueSource2 selectedSource;

	/**
	 * Binds the sources to the panel.
	 */
	final ShowingBinder selectionBinder = new ShowingBinder();

	/**
	 * Listens for changes to selection.
	 */
	private ChangeListener listener = new RadioChangeListener(this);

	/**
	 * Toggles refresher activity.
	 */
	protected boolean updating;
}
