package portal.diagnostics.ethernet;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.LabelWidget;

import unnamed.EthernetPortBindings;

import wmt.common.framework.UnitType;

/**
 * One column of an ethernet port's status view: the icon of a unit type over the values that
 * describe that side of the port, laid out in the given number of columns. The icon label is where
 * connectors are drawn to.
 */
final class EthernetRowPanel {
	private final EthernetStatusPanel owner;
	private final JPanel panel;
	private final JPanel values;
	
	/**
	 * The icon of the unit type.
	 */
	final JLabel label;
	
	/**
	 * Constructor.
	 * @param in1 -- the owner
	 * @param in2 -- the unit type whose icon is shown
	 * @param in3 -- the first value, or null for none
	 * @param in4 -- the second value, or null for none
	 * @param in5 -- the number of value columns
	 */
	EthernetRowPanel(EthernetStatusPanel in1, ConstantValue in2, ValueSource2 in3, ValueSource2 in4, int in5) {
		this.owner = in1;
		this.panel = new JPanel(new BorderLayout());
		this.values = new JPanel(new GridLayout(0, Math.max(in5, 1)));
		this.label = new JLabel(((UnitType)in2.getValue()).getIcon());
		panel.setOpaque(false);
		values.setOpaque(false);
		label.setOpaque(false);
		panel.add(label, "North");
		panel.add(values, "Center");
		addValue(in3);
		addValue(in4);
	}
	
	/**
	 * Constructor for the speed and rate of the port's model.
	 * @param in1 -- the owner
	 * @param in2 -- the unit type whose icon is shown
	 * @param in3 -- the number of value columns
	 * @param in4 -- the port's model
	 */
	EthernetRowPanel(EthernetStatusPanel in1, ConstantValue in2, int in3, EthernetPortBindings in4) {
		this(in1, in2, in4.getSpeed(), in4.getRate(), in3);
	}
	
	/**
	 * Adds a value label; a null source adds nothing.
	 */
	private void addValue(ValueSource2 source) {
		if(source == null) {
			return;
		}
		final LabelWidget widget = new LabelWidget(source);
		widget.setFont(owner.labelFont);
		widget.getComponent().setOpaque(false);
		values.add(widget.getComponent());
	}
	
	/**
	 * Adds a detail value that is shown while the condition holds.
	 * @param detail -- the detail value
	 * @param visible -- the condition
	 */
	final void bindDetail(ValueSource2 detail, ValueSource2 visible) {
		final LabelWidget widget = new LabelWidget(detail);
		widget.setFont(owner.labelFont);
		widget.getComponent().setOpaque(false);
		panel.add(widget.getComponent(), "South");
		new HierarchyWatcher(visible, panel, widget.getComponent());
	}
	
	/**
	 * Get the view.
	 * @return the view
	 */
	final JComponent getComponent() {
		return panel;
	}
}
