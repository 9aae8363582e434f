/*
 * A row of toggle buttons, one for each value from the first index up to but not including the
 * end. It shows and edits a value that passes through a ValueAdapter. setSelection stores the
 * incoming value and selects buttons from an Integer, or from a set of integers, ranges and nested
 * sets. getValue reads the buttons back and lets the adapter merge the result with the stored
 * value. A button's value is its position plus firstValue, except in updateEnabled.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import unnamed.PanelFactory;
import unnamed.ValueHolder3;
import unnamed.ValueSet;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class PortButtonGroup {

	public final void setSelection(JComponent selectedColumn, Object object, Object value) {
		currentValue = value;
		if (object instanceof Integer) {
			selectIndex(selectedColumn, ((Integer) object).intValue());
			return;
		}

		// Ranges and nested sets are flattened into sorted integers before matching.
		Set selectedValues = expandValues((Set) object);

		if (useCheckBoxes) {
			int i = 0;

			applyStyle(selectedColumn);
			for (AbstractButton abstractButton : (List<AbstractButton>) buttons) {
				// Check boxes are matched on i + firstValue, the same value getValue reports.
				abstractButton.setSelected(selectedValues.contains(ValueHolder3.boxInt(i + firstValue)));
				i++;
			}

			return;
		}

		// Without check boxes, a single value is handled like an Integer.
		if (selectedValues.size() == 1) {
			selectIndex(selectedColumn, ((Integer) selectedValues.iterator().next()).intValue());
			return;
		}

		// In single-select mode with several values or none, matching buttons are selected and
		// every button takes the Error colour. In multi-select mode the buttons keep their state.
		if (!multiSelect) {
			applyStyle(selectedColumn);
			for (int i = 0; i < buttons.size(); i++) {
				AbstractButton t = (AbstractButton) buttons.get(i);
				

				t.setSelected(selectedValues.contains(ValueHolder3.boxInt(i + firstValue)));
				t.setForeground(PortalLookAndFeel.a("Error"));
			}

		}
	}

	private Set expandValues(Set set) {
		Set s = new TreeSet();
		for (final Iterator i = set.iterator(); i.hasNext();) {
			Object o = i.next();
			if (o instanceof Integer) {
				s.add((Integer) o);
			}
			else if (o instanceof ValueSet) {
				ValueSet r = (ValueSet) o;
				
				
				// Ranges are capped at the button count, not at the last value: with four buttons,
				// a range from 1 to 10 adds 1 to 4. Elements of other types are skipped.
				for (int i1 = r.getMin(); i1 <= Math.min(r.getMax(), buttons.size()); i1++) {
					s.add(ValueHolder3.boxInt(i1));
				}
			}
			else if (o instanceof Set) {
				s.addAll(expandValues((Set) o));
			}
		}

		return s;
	}

	private void selectIndex(JComponent selectedColumn, int i) {
		i -= firstValue;
		applyStyle(selectedColumn);
		// The style is applied even when the value falls outside the buttons; the selection is
		// then left unchanged.
		if (i >= buttons.size() || i < 0) {
			return;
		}

		// In multi-select mode other buttons keep their state; otherwise only this one stays
		// selected.
		if (multiSelect) {
			((AbstractButton) buttons.get(i)).setSelected(true);
		} else {
			int i1 = 0;
			for (Iterator i2 = buttons.iterator(); i2.hasNext();) {
				AbstractButton t = (AbstractButton) i2.next();
				

				t.setSelected(i1 == i);
				i1++;
			}

		}
	}

	private void applyStyle(JComponent selectedColumn) {
		panel.setBackground(selectedColumn.getBackground());
		panel.setBorder(selectedColumn.getBorder());
		for (Iterator i = buttons.iterator(); i.hasNext();) {
			AbstractButton b = (AbstractButton) i.next();
			
			b.setBackground(selectedColumn.getBackground());
			b.setForeground(selectedColumn.getForeground());
		}

	}

	/**
	 * Example with firstValue 1 and check boxes: positions 0 and 2 selected give the set {1, 3}
	 * for filterSet, and with no box selected the stored value is used. Without check boxes the
	 * first selected position decides, and no selection also falls back to the stored value.
	 */
	public final Object getValue() {		
		Set portKey = new TreeSet();
		int i = 0;
		Object p;
		for (;;) {
			if (i < buttons.size()) {
				if (!((AbstractButton) buttons.get(i)).isSelected()) {
					i++;
					continue;
				}

				// without check boxes the first selected button decides the value
				if (!useCheckBoxes) {
					p = codec.setForIndex(i + firstValue);
					break;
				}

				portKey.add(ValueHolder3.boxInt(i + firstValue));
				i++;
				continue;
			}

			if (useCheckBoxes && portKey.size() > 0) {
				p = codec.filterSet((TreeSet) portKey);
			} else {
				p = currentValue;
			}
			break;
		}

		return codec.mergeValue(currentValue, p);		
	}

	public final void updateEnabled(Set set, boolean visible) {
		for (int i = 0; i < buttons.size(); i++) {
			// Positions are matched as i + 1 whatever firstValue is, and every button gets the
			// same visibility.
			boolean enabled = set.contains(ValueHolder3.boxInt(i + 1));

			AbstractButton abstractButton = (AbstractButton) buttons.get(i);

			abstractButton.setEnabled(enabled);
			abstractButton.setVisible(visible);
		}

	}

	public PortButtonGroup(int firstIndex, int lastPlusOne, boolean multiS, boolean useCheck, ValueAdapter cod) {
		panel = PanelFactory.createGridPanel(1, 0);
		buttonGroup = new ButtonGroup();
		buttons = new ArrayList();		
		firstValue = firstIndex;
		multiSelect = multiS;
		useCheckBoxes = useCheck;
		codec = cod;
		for (int j = this.firstValue; j < lastPlusOne; j++) {
			JToggleButton button = this.useCheckBoxes ? 
					new JCheckBox()
                    :
                    new DisabledStrikeRadioButton(this);
			// Radio buttons join the shared ButtonGroup only when multi-select is set; check boxes
			// never do.
			if (this.multiSelect && !this.useCheckBoxes) {
				this.buttonGroup.add(button);
			}
			
			this.buttons.add(button);
			this.panel.add(button);	
		}
	}

	final JPanel panel;
	private final boolean useCheckBoxes;
	private Object currentValue;
	private final ButtonGroup buttonGroup;
	final List buttons;
	private final int firstValue;
	private final boolean multiSelect;
	private final ValueAdapter codec;
	
}
