package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;

import unnamed.ConfigurableValue2;
import unnamed.Refreshable3;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * A combo box of choices with a line for the selected and the default value. A choice the user
 * makes runs the apply action; choicesChanged() runs the reset action, which may ask the user, so
 * a reload of the choices does not run it. The initial value stands first in the list when it is
 * not one of the choices.
 */
public final class ChoiceField extends JPanel
{
	public ChoiceField(ValueSource2 options, Object initialValue, Boolean strict)
	{
		super(new BorderLayout());
		this.options = options;
		this.initialValue = initialValue;
		this.strict = strict.booleanValue();
		setName("choiceField");
		combo.addActionListener(new ChoiceSelectionListener(this));
		add(combo, BorderLayout.CENTER);
		JPanel texts = new JPanel(new BorderLayout());
		texts.setOpaque(false);
		texts.add(selectedLabel, BorderLayout.NORTH);
		texts.add(defaultLabel, BorderLayout.SOUTH);
		add(texts, BorderLayout.SOUTH);
		defaultLabel.setVisible(false);
	}

	/** binds the selector and the choices; the refresh action runs on each change while showing. */
	public final void bind(ConfigurableValue2 selector, Refreshable3 refreshAction)
	{
		this.selector = selector;
		binder.bindAll(new Observable[]{ options, selector }, this, new ChoiceRefresher(this, refreshAction));
	}

	public final void setApplyAction(Refreshable3 action) { applyAction = action; }

	public final void setResetAction(Refreshable3 action) { resetAction = action; }

	/** the entry shown in the combo box, or null when none is. */
	public final Object getValue() { return combo.getSelectedItem(); }

	/** true when the choices and the selector both hold values. */
	public final boolean isReady()
	{
		return selector != null && selector.isEditable() && options.isEditable();
	}

	/** empties the selected line and the combo box selection. */
	public final void clear()
	{
		clearSelection();
		selectedLabel.setText(" ");
		selectedLabel.setToolTipText(null);
	}

	public final void select(Object value)
	{
		updating++;
		try { combo.setSelectedItem(value); }
		finally { updating--; }
	}

	public final void clearSelection()
	{
		updating++;
		try { combo.setSelectedIndex(-1); }
		finally { updating--; }
	}

	/** shows that no value is set: the initial value stands in the selected line. */
	public final void showUnset()
	{
		selectedLabel.setForeground(PortalLookAndFeel.normalForeground);
		selectedLabel.setText(String.valueOf(initialValue));
		selectedLabel.setToolTipText(null);
	}

	public final void showSelected(boolean undefined, String text, String code)
	{
		showText(selectedLabel, undefined, text, code);
	}

	public final void showDefault(boolean undefined, String text, String code)
	{
		showText(defaultLabel, undefined, text, code);
		defaultLabel.setVisible(true);
	}

	public final void hideDefault() { defaultLabel.setVisible(false); }

	private static void showText(JLabel label, boolean undefined, String text, String code)
	{
		label.setForeground(undefined ? PortalLookAndFeel.warningForeground : PortalLookAndFeel.normalForeground);
		label.setText(text);
		label.setToolTipText(code);
	}

	/** refills the combo box from the choices; true when they changed. */
	final boolean reloadChoices()
	{
		if(!options.isEditable()) { return false; }
		List list = (List) options.getValue();
		if(list != null && list.equals(shownChoices)) { return false; }
		shownChoices = list;
		Object selected = combo.getSelectedItem();
		updating++;
		try
		{
			combo.removeAllItems();
			// A strict field offers only the choices; otherwise the initial value leads the list.
			if(!strict && (list == null || !list.contains(initialValue))) { combo.addItem(initialValue); }
			if(list != null) { for(int i = 0; i < list.size(); i++) { combo.addItem(list.get(i)); } }
			combo.setSelectedItem(selected);
		}
		finally { updating--; }
		return true;
	}

	/** the user picked an entry: runs the apply action, unless the field itself moved the box. */
	final void userSelected()
	{
		if(updating == 0 && applyAction != null) { applyAction.getSources(); }
	}

	final void choicesChanged()
	{
		if(resetAction != null) { resetAction.getSources(); }
	}

	private final ValueSource2 options;
	private final Object initialValue;
	private final boolean strict;
	private ConfigurableValue2 selector;
	private Refreshable3 applyAction;
	private Refreshable3 resetAction;
	private List shownChoices;
	private int updating;
	private final JComboBox combo = new JComboBox();
	private final JLabel selectedLabel = new JLabel(" ");
	private final JLabel defaultLabel = new JLabel(" ");
	private final ShowingBinder binder = new ShowingBinder();
}

/**
 * Passes the user's choice in the combo box to the field.
 */
final class ChoiceSelectionListener implements ActionListener
{
	ChoiceSelectionListener(ChoiceField field) { this.field = field; }

	public final void actionPerformed(ActionEvent event) { field.userSelected(); }

	private final ChoiceField field;
}

/**
 * Refills the field's choices, then runs the refresh action.
 */
final class ChoiceRefresher implements Refreshable3
{
	ChoiceRefresher(ChoiceField field, Refreshable3 refreshAction)
	{
		this.field = field;
		this.refreshAction = refreshAction;
	}

	public final void getSources()
	{
		field.reloadChoices();
		refreshAction.getSources();
	}

	private final ChoiceField field;
	private final Refreshable3 refreshAction;
}
