/*
 * Lays out a report panel. A centre panel holds the ProtectPanel content, and a strip below holds
 * the ReportView's component inside a holder panel. bind ties a value source to this panel through
 * contextBinder and a ViewUpdater. showReport observes the three sources that Mapping gives for a
 * scope, with the content panel and a TitleBorderUpdater.
 */
package wmt.common.components;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

import unnamed.AccessMode;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.Mapping;
import unnamed.ReportView;
import unnamed.Scope;
import unnamed.SpacerPanel;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;

public final class ReportPanel extends ManagedPanel {
	final ProtectPanel contentPanel;

	private final ManagedPanel reportHolder = new ManagedPanel();

	private final ManagedPanel centerPanel = new ManagedPanel(
			new BorderLayout());

	final ReportView detailPanel = new ReportView();

	final ShowingBinder contextBinder = new ShowingBinder();

	final ShowingBinder refreshBinder = new ShowingBinder();

	public ReportPanel() {
		contentPanel = new ProtectPanel();
		ReportPanel localReportPanel1;
		// Both locals refer to this panel, so the constructor lays out its own fields through
		// them.
		ReportPanel localIFunctionPanel = localReportPanel1 = this;
		localReportPanel1.reportHolder.setVisible(true);

		ProtectPanel localProtectPanel = localReportPanel1.contentPanel;

		// The centre panel is emptied first, so the ProtectPanel is its only child and sits in the
		// Center slot.
		localReportPanel1.centerPanel.removeAll();

		localReportPanel1.centerPanel.add(localProtectPanel,
				"Center");

		localReportPanel1.centerPanel.repaint();
		localReportPanel1.centerPanel.revalidate();

		JPanel localJPanel;

		(localJPanel = new JPanel()).setLayout(new FormLayout());

		// The spacer is the only part of the bottom strip set to fill horizontally.
		localJPanel.add(new SpacerPanel(), new GridConstraints(0,
				1, (byte) 0).fillHorizontal().build());

		localJPanel.add(localIFunctionPanel.reportHolder, new GridConstraints(
				1, 0, (byte) 0).build());

		localIFunctionPanel.reportHolder.add(
				localIFunctionPanel.detailPanel.getComponent(), new GridConstraints(0,
						0, (byte) 0).build());
		localIFunctionPanel.setLayout(new FormLayout());

		// The centre panel sits near the top with a 12-pixel inset above and to the left, and the
		// bottom strip is added last with horizontal fill.
		localIFunctionPanel.add(localIFunctionPanel.centerPanel, GridConstraints.create(1, 0, 1,
				1, 0.0D, 0.0D, GridConstraints.NORTHWEST, GridConstraints.NONE, new Insets(12, 12, 0,
						0)));

		localIFunctionPanel.add(new SpacerPanel(),
				new GridLayoutConstraints(1, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 90));

		localIFunctionPanel.add(localJPanel, new GridConstraints(3, 0, (byte) 0)
				.insets(new Insets(0, 12, 6, 12)).fillHorizontal().build());
	}

	public final void bind(Scope paramScope, ValueSource2 paramValueSource) {
		// The ViewUpdater gets this panel, the source and the scope. contextBinder ties the source
		// to this panel.
		contextBinder.bind(paramValueSource, this, new ViewUpdater(this,
				paramValueSource, paramScope));
	}

	/**
	 * Reads the report, status and progress sources from the scope's mapping and binds all three
	 * together to the content panel. Any one of them then reaches the TitleBorderUpdater, which
	 * holds all three.
	 */
	static void showReport(ReportPanel paramReportPanel, Scope paramScope) {
		Mapping localReportSettings = Mapping.forScope(paramScope);
		ValueSource2 localReportSource = localReportSettings.getFirst();
		ValueSource2 localStatusSource = localReportSettings.getSecond();
		ValueSource2 localProgressSource = localReportSettings.getTarget();

		paramReportPanel.refreshBinder.bindAll(new Observable[] {
				localReportSource, localStatusSource, localProgressSource },
				paramReportPanel.contentPanel, new TitleBorderUpdater(
						paramReportPanel, localReportSource,
						localStatusSource, localProgressSource));
	}

	static {
		AccessMode[] arrayOfESA = { AccessMode.NORMAL, AccessMode.ADVANCED };
	}
}
