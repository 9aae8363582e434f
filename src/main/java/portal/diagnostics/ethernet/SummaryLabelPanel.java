/*
 * Shows one right-aligned status line. The constructor sets its first text, and updateSummary
 * replaces it from a DataView: while the view is active it shows the current index out of the
 * size, otherwise only the size.
 */
package portal.diagnostics.ethernet;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import portal.ui.widgets.DataView;

import unnamed.Messages;

import wmt.common.gui.views.ManagedPanel;

/**
 * Summary labels for an Ethernet panel.
 */

public final class SummaryLabelPanel extends ManagedPanel
{
	private final JLabel valueLabel;

	public SummaryLabelPanel(String text)
	{
		valueLabel = new JLabel(text);
		setLayout(new BorderLayout());
		// "East" is BorderLayout's east constraint, which pins the label to the right edge.
		add(valueLabel, "East");
    }
    
	public final void updateSummary(DataView indexedItem)
	{
		String outputed = null;
		// Example: index 20 and size 150 give the showing label, a space, then "20 of 150".
		if (indexedItem.isActive())
		{
			StringBuffer sourceLineB = new StringBuffer();
			String ofText = Messages.showingLabel.format(new String[0]);
			sourceLineB.append(ofText).append(" ");
			int offset = indexedItem.getIndex();
			// The literal "of", with a space on each side, is appended after the index,
			// before the total.
			sourceLineB.append(offset).append(" of ");
			int total = indexedItem.getSize();
			sourceLineB.append(total);
			outputed = sourceLineB.toString();
		}
		else
		{
			// Example: size 150 gives the total label, a space, then "150".
			StringBuffer sourceLineC = new StringBuffer();
			String totalText = Messages.totalLabel.format(new String[0]);
			sourceLineC.append(totalText).append(" ");
			int total = indexedItem.getSize();
			sourceLineC.append(total);
			outputed = sourceLineC.toString();
		}
		valueLabel.setText(outputed);
	}

}
