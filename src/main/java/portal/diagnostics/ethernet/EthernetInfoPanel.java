/*
 * Lays out three parts in one form layout at grid positions (0,0), (0,1) and (0,2): a labeled row
 * for the models, a cursor label on the pair's primary port, and a details table for the given
 * table. The first part stretches vertically and the last horizontally, while the cursor label
 * keeps its own size.
 */
package portal.diagnostics.ethernet;

import javax.swing.JComponent;

import portal.publishers.Table;
import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.CursorLabelWidget;

import unnamed.FormLayout;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;

public final class EthernetInfoPanel
	implements ComponentProvider
{
	private ManagedPanel contentPanel;
	
	public EthernetInfoPanel(
		EthernetSources models
		,PortPairSource ports
		,Table table)
	{
		this.contentPanel = new ManagedPanel(new FormLayout());
		contentPanel.add(
			new LabeledRow(models).getComponent()
			,new GridConstraints(0, 0, (byte) 0).fillBoth().stretchY().build());
		CursorLabelWidget cursorWidget = new CursorLabelWidget(ports.getPrimaryPort());
		contentPanel.add(
			cursorWidget.getComponent()
			,new GridConstraints(0, 1, (byte) 0).build());
		VcDetailsPanel details = new VcDetailsPanel(table, true);
		contentPanel.add(
			details.getTable()
			,new GridConstraints(0, 2, (byte) 0).stretchX().fillBoth().build());
	}
	
	public final JComponent getComponent()
	{
		return contentPanel;
	}
}
