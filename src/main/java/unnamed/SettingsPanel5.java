/*
 * Assembles a settings view: a FilterPanel fills the center, and a column of three titled boxes
 * sits at the top of the east side. The boxes are, from top to bottom, the interval, the audspace
 * connection and the oldds connection. One PublishedValue for the sample interval goes to the
 * IntervalWidget, the oldds ConnectionPanel and the FilterPanel.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import portal.publishers.PublishedValue;
import portal.ui.widgets.ConnectionPanel;
import portal.ui.widgets.IntervalWidget;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class SettingsPanel5 implements PanelProvider
{
	private final JPanel root = new JPanel(new BorderLayout());
	private final FilterPanel summary;

	public SettingsPanel5(Scope scope)
	{
		PublishedValue sampleInterval = new PublishedValue();
		IntervalWidget intervalPanel = new IntervalWidget();
		JPanel intervalBox = (JPanel)intervalPanel.getComponent();
		TitledBorder border = BorderFactory.createTitledBorder(Messages.intervalPanelTitle.join(new String[0]));
		border.setTitleFont(PortalLookAndFeel.getTitleFont());
		// Each box gets a title in the look-and-feel's title font over a 2-pixel inner margin; the
		// two connection boxes drop the bottom margin.
		intervalBox.setBorder(BorderFactory.createCompoundBorder(border, BorderFactory.createEmptyBorder(2, 2, 2, 2)));
		// The same sampleInterval object is also handed to the oldds panel and to the summary
		// below.
		intervalPanel.bind(sampleInterval);
		JPanel oldddsBox = new JPanel();
		ConnectionPanel oldddsPanel = new ConnectionPanel(scope, sampleInterval, true);
		TitledBorder border1 = BorderFactory.createTitledBorder(Messages.oldddsPanelTitle.join(new String[0]));
		border1.setTitleFont(PortalLookAndFeel.getTitleFont());
		oldddsBox.setBorder(BorderFactory.createCompoundBorder(border1, BorderFactory.createEmptyBorder(2, 2, 0, 2)));
		oldddsBox.add(oldddsPanel.getComponent());
		JPanel audspaceBox = new JPanel();
		ConnectionPanel audspacePanel = new ConnectionPanel(scope);
		TitledBorder border2 = BorderFactory.createTitledBorder(Messages.audspacePanelTitle.join(new String[0]));
		border2.setTitleFont(PortalLookAndFeel.getTitleFont());
		audspaceBox.setBorder(BorderFactory.createCompoundBorder(border2, BorderFactory.createEmptyBorder(2, 2, 0, 2)));
		audspaceBox.add(audspacePanel.getComponent());
		summary = new FilterPanel(scope, sampleInterval);
		JPanel c1p = new JPanel();
		JPanel c0p = new JPanel(new BorderLayout());
		c1p.setBorder(BorderFactory.createEmptyBorder(10, 5, 0, 5));
		c1p.setLayout(new GridBagLayout());
		GridBagConstraints con = new GridBagConstraints();
		// Anchor and fill are set once
		// and reused for every row.
		con.anchor = GridBagConstraints.PAGE_START;
		// Horizontal fill makes the three boxes share the column's common width.
		con.fill = GridBagConstraints.HORIZONTAL;
		con.gridx = 0;
		con.gridy = 0;
		c1p.add(intervalBox, con);
		con.anchor = GridBagConstraints.PAGE_START;
		con.gridx = 0;
		con.gridy = 1;
		c1p.add(audspaceBox, con);
		con.anchor = GridBagConstraints.PAGE_START;
		con.gridx = 0;
		con.gridy = 2;
		c1p.add(oldddsBox, con);
		// Placing the grid in the North of c0p keeps the boxes at the top instead of spreading
		// down the east side.
		c0p.add(c1p, "North");
		root.add(summary.getComponent(), "Center");
		root.add(c0p, "East");
	}

	public final JPanel getPanel()
	{
		return root;
	}
}
