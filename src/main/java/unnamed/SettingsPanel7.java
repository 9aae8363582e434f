/*
 * Builds a settings panel with an ElementBar toolbar on its west side. A check box field, with its
 * label and mnemonic 'O', is bound to the filter model of a FilterController over the source's
 * model. listWidget watches the controller's filter source across the panel, excluding the field
 * and its label. For each scope of the match, one group of form rows is added to the toolbar.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.SwitchPublisher;
import portal.publishers.ValueSource2;

public final class SettingsPanel7 implements PanelProvider {

	private final JPanel panel = new JPanel(new BorderLayout());
	private final wmt.common.gui.utilities.ElementBar toolbar = new wmt.common.gui.utilities.ElementBar();
	private final JLabel titleLabel = new JLabel();
	private final portal.ui.widgets.CheckBoxField searchField = new portal.ui.widgets.CheckBoxField(Messages.optionFieldTitle.join(new String[0]), (String) null);
	private final portal.ui.widgets.EnablementBinder listWidget = new portal.ui.widgets.EnablementBinder();
	private final CapabilityMatch source;

	public SettingsPanel7(final CapabilityMatch source) {
		this.source = source;

		this.panel.add(toolbar, BorderLayout.WEST);

		titleLabel.setLabelFor(this.searchField.getComponent());
		titleLabel.setText(Messages.selectionTitle.join(new String[0]));
		titleLabel.setDisplayedMnemonic('O');

		this.searchField.layoutCheckBoxAt(new MnemonicManager(), 'O');

		final FilterController controller = new FilterController(source.getModel());
		this.searchField.bind(controller.getFilterModel());
		this.listWidget.watchExcluding(controller.getFilterSource(), this.panel, new JComponent[] { searchField.getComponent(), titleLabel });

		final List<Scope> scopes = source.getScopes();
		for (Scope manager : scopes) {
			List<wmt.common.gui.utilities.FormRow> elementGroups = new ArrayList<>();

			// Scopes are compared by identity, so only the list's first scope object gets the
			// selection field row. An empty scope list adds no rows at all.
			if (manager == scopes.get(0)) {
				elementGroups.add(new wmt.common.gui.utilities.FormRow(Messages.selectionTitle.join(new String[0]), 'O', searchField.getComponent()));
			}

			final TabListBuilder tabPanelController = new TabListBuilder(this.source, manager, toolbar);
			List industrialTabs = tabPanelController.buildTabs();

			// The label row is added only when the scope produced tabs. Units with channels show a
			// SwitchPublisher over the tab display source and the channel value, with "" as its
			// last argument. Other units show the scope's Mapping source. The tabs follow the
			// label row.
			if (!industrialTabs.isEmpty()) {

				elementGroups.add(new wmt.common.gui.utilities.FormRow(""
					, new portal.ui.widgets.LabelWidget(manager.getContext().getUnit().hasChannels() ? (ValueSource2) new SwitchPublisher(tabPanelController.getDisplaySource(), new ChannelStatusBundle(manager).getChannelValue(), "") : Mapping.forScope(manager).getSource())
					.getComponent()));
			}

			elementGroups.addAll(industrialTabs);
			this.toolbar.addElements(elementGroups);
		}
	}

	public final JPanel getPanel() {
		return panel;
	}
}
