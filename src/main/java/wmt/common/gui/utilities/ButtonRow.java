package wmt.common.gui.utilities;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * A row of buttons, one for each table registered with it and named after the table's item;
 * pressing one passes the item's name, as the action command, to the handler.
 */
public class ButtonRow extends TableRegistry
{
	private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, GridConstraints.GAP, 0));
	private ActionListener handler;

	protected void registered(JTable table, String name)
	{
		JButton button = new JButton(name);
		button.setActionCommand(name);
		button.addActionListener(new Forwarder(this));
		panel.add(button);
	}

	public void setHandler(ActionListener handler) { this.handler = handler; }

	public JComponent getComponent() { return panel; }

	/** Hands a button's press on to the row's handler, if one is set. */
	private static final class Forwarder implements ActionListener
	{
		private final ButtonRow row;

		Forwarder(ButtonRow row) { this.row = row; }

		public void actionPerformed(ActionEvent event)
		{
			if(row.handler != null) { row.handler.actionPerformed(event); }
		}
	}
}
