package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.ui.widgets.LabelWidget;

import syviza.definition.MibDefinitions;

/**
 * A short summary of a link: its bandwidth and its capacity, as the terminal reports them.
 */
public final class ScopeSummaryPanel implements PanelProvider
{
	private final JPanel panel = new JPanel(new FormLayout());

	public ScopeSummaryPanel(Scope scope)
	{
		addRow(0, Messages.bandwidthLabel.format(new String[0]), scope.getValue(MibDefinitions.bandwidth));
		addRow(1, Messages.capacity.format(new String[0]), scope.getValue(MibDefinitions.capacity));
	}

	private void addRow(int row, String text, portal.publishers.ValueSource2 value)
	{
		LabelWidget field = new LabelWidget(value);
		panel.add(new JLabel(text), new GridLayoutConstraints(0, row, 1, 1, 0, 0,
			GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 12), 0, 0));
		panel.add(field.getComponent(), new GridLayoutConstraints(1, row, 1, 1, 1, 0,
			GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
	}

	public final JPanel getPanel()
	{
		return panel;
	}
}
