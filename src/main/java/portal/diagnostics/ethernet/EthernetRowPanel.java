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
	 * @param owner -- the owner
	 * @param unitType -- the unit type whose icon is shown
	 * @param first -- the first value, or null for none
	 * @param second -- the second value, or null for none
	 * @param columns -- the number of value columns
	 */
	EthernetRowPanel(EthernetStatusPanel owner, ConstantValue unitType, ValueSource2 first, ValueSource2 second, int columns) {
		this.owner = owner;
		this.panel = new JPanel(new BorderLayout());
		this.values = new JPanel(new GridLayout(0, Math.max(columns, 1)));
		this.label = new JLabel(((UnitType)unitType.getValue()).getIcon());
		panel.setOpaque(false);
		values.setOpaque(false);
		label.setOpaque(false);
		panel.add(label, "North");
		panel.add(values, "Center");
		addValue(first);
		addValue(second);
	}
	
	/**
	 * Constructor for the speed and rate of the port's model.
	 * @param owner -- the owner
	 * @param unitType -- the unit type whose icon is shown
	 * @param columns -- the number of value columns
	 * @param port -- the port's model
	 */
	EthernetRowPanel(EthernetStatusPanel owner, ConstantValue unitType, int columns, EthernetPortBindings port) {
		this(owner, unitType, port.getSpeed(), port.getRate(), columns);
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
