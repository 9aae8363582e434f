/*
 * Shows the list published by a value source as a row of mutually exclusive toggle buttons, one
 * per list element, and keeps that row in step with the source. The constructor binds the source
 * through a ShowingBinder whose refresh callback, like refresh(), runs rebuildButtons. A rebuild
 * replaces the buttons only when the list's size or order no longer matches them, and it tries to
 * keep the previous selection. The buttons list and the buttonsByValue map always hold the same
 * buttons and are cleared together. fireSelectionChanged notifies the listeners added through
 * addSelectionListener.
 */
package wmt.common.framework;

import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import unnamed.DataListener;
import unnamed.GridLayoutConstraints;
import unnamed.LocalizedText;
import unnamed.SourceEvent;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.ManagedPanel;

public final class OptionGroupPanel extends ManagedPanel {

	// Properties

	private final ImageIcon selectedIcon = Icons.stateIcon.getImageIcon(this, false);

	private final ImageIcon lastIcon = Icons.lastStateIcon.getImageIcon(this, false);

	/**
	 * Package-private so each ChoiceButton can read it; it is also passed to every button as its
	 * second icon.
	 */
	final ImageIcon labelIcon = Icons.stateLabelIcon.getImageIcon(this, false);

	/**
	 * Buttons in the order of the published list: index i holds the button for element i, which is
	 * laid out in grid column i.
	 */
	final List buttons;

	private final ButtonGroup buttonGroup = new ButtonGroup();

	/**
	 * Maps each list element to its button, and rebuildButtons compares it with buttons to detect
	 * changes; equal elements share one key, so a duplicate leaves only the later button in the
	 * map.
	 */
	private final Map buttonsByValue = new HashMap();

	private final ShowingBinder binder = new ShowingBinder();

	private final ValueSource2 publisher;

	/**
	 * The binder is set up before the first rebuild. Focus that reaches the panel itself is then
	 * handed on to the first button.
	 */
	public OptionGroupPanel(ValueSource2 dd) {
		publisher = dd;
		setLayout(new GridLayout(1, 0));
		buttons = new ArrayList();
		binder.bind(dd, this, new ValueRefreshListener(this, dd));
		rebuildButtons(dd);
		addFocusListener(new FocusGrabber(this));
	}

	/**
	 * Removes every button from the button group, the panel and both collections. It returns the
	 * list element whose button was selected, or null if none was, so a rebuild can restore that
	 * selection.
	 */
	private Object clearButtons() {
		Object obj = null;
		for (Iterator iterator = buttonsByValue.entrySet().iterator(); iterator.hasNext();) {
			java.util.Map.Entry entry;
			if (((ChoiceButton) (entry = (java.util.Map.Entry) iterator.next()).getValue()).isSelected())
				obj = entry.getKey();
		}

		ChoiceButton choicebutton;
		// The loop's update clause removes each button from the panel after the body has removed
		// it from the button group.
		for (Iterator iterator1 = buttons.iterator(); iterator1.hasNext(); remove(choicebutton)) {
			buttonGroup.remove(choicebutton = (ChoiceButton) iterator1.next());
		}

		buttons.clear();
		buttonsByValue.clear();
		return obj;
	}

	/**
	 * Scans in display order and returns the value of the first selected button; the button group
	 * allows at most one, so null means nothing is selected or there are no buttons.
	 */
	public final Object getSelectedValue() {
		for (Iterator iterator = buttons.iterator(); iterator.hasNext();) {
			ChoiceButton choicebutton;
			if ((choicebutton = (ChoiceButton) iterator.next()).isSelected())
				return choicebutton.getValue();
		}

		return null;
	}

	/**
	 * Selecting through the map lets the button group deselect the others. An unknown value only
	 * prints a message listing the known values and changes nothing.
	 */
	public final void setSelectedValue(Object obj) {
		if (!buttonsByValue.containsKey(obj)) {
			System.out.println((new StringBuffer(String.valueOf(LocalizedText.stateButtonMissingState.format(new String[0])))).append(" ").append(obj).append(" {")
					.append(buttonsByValue.keySet()).append("}").toString());
			return;
		}
		else {
			((ChoiceButton) buttonsByValue.get(obj)).setSelected(true);
			return;
		}
	}

	/**
	 * Restores the previous selection if its value is still in the list, otherwise selects the
	 * last button; e.g. with list [a, b, c] and old selection d, c ends up selected. Buttons are
	 * then added left to right, button i in column i.
	 */
	private void layoutButtons(Object obj) {
		ChoiceButton choicebutton = null;
		if (obj != null)
			choicebutton = (ChoiceButton) buttonsByValue.get(obj);
		if (choicebutton == null && buttons.size() > 0)
			choicebutton = (ChoiceButton) buttons.get(buttons.size() - 1);
		if (choicebutton != null)
			choicebutton.setSelected(true);
		for (int i = 0; i < buttons.size(); i++)
			add((ChoiceButton) buttons.get(i), new GridLayoutConstraints(i, 0, 1, 1, 0.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));

	}

	/**
	 * The tooltip is copied only to the buttons that exist now; buttons made by a later rebuild do
	 * not get it.
	 */
	public final void setToolTipText(String s) {
		super.setToolTipText(s);
		ChoiceButton choicebutton;
		for (Iterator iterator = buttons.iterator(); iterator.hasNext();)
			(choicebutton = (ChoiceButton) iterator.next()).setToolTipText(s);

	}

	public final synchronized void addSelectionListener(DataListener datalistener) {
		listenerList.add(DataListener.class, datalistener);
	}

	public final void refresh() {
		rebuildButtons(publisher);
	}

	/**
	 * Nothing changes when the list has the same size and each element maps to the button at the
	 * same index. For example, an old [a, b] and a new [b, a] differ at index 0, so all buttons
	 * are replaced. Without a value the buttons are only cleared.
	 */
	private void rebuildButtons(ValueSource2 source) {
		if (source.hasValue()) {
			List list = (List) source.getValue();
			boolean flag;
			if (list.size() == buttons.size()) {
				flag = false;
				for (int i = 0; i < list.size(); i++) {
					if (buttonsByValue.get(list.get(i)) != buttons.get(i)) {
						flag = true;
						break;
					}
				}
			}
			else
				flag = true;
			if (flag) {
				Object obj = clearButtons();
				int j = 0;
				for (Iterator iterator = ((List) source.getValue()).iterator(); iterator.hasNext(); j++) {
					Object value = iterator.next();
					// For a three-element list, indices 0 and 1 get selectedIcon and index 2 gets
					// lastIcon.
					ChoiceButton choicebutton = new ChoiceButton(this, value, j < ((List) source.getValue()).size() - 1 ? selectedIcon : lastIcon, labelIcon);
					// Names run stateButton0, stateButton1 and so on, in list order.
					choicebutton.setName((new StringBuffer("stateButton")).append(j).toString());
					buttonGroup.add(choicebutton);
					buttons.add(choicebutton);
					buttonsByValue.put(value, choicebutton);
				}

				layoutButtons(obj);
			}
		}
		else
			clearButtons();
	}

	// Rebuilds the buttons of the given panel from the given publisher.
	static void rebuild(OptionGroupPanel panel, ValueSource2 source) {
		panel.rebuildButtons(source);
	}

	// Notifies the registered selection listeners, last added first.
	static void fireSelectionChanged(OptionGroupPanel panel) {
		Object[] listeners = panel.listenerList.getListenerList();
		SourceEvent event = new SourceEvent(panel);
		// EventListenerList stores class and listener in alternating slots, so the loop steps by
		// two from the last pair and checks the class before casting.
		for (int i = listeners.length - 2; i >= 0; i -= 2)
			if (listeners[i] == DataListener.class)
				((DataListener) listeners[i + 1]).onDataChanged(event);
	}
}
