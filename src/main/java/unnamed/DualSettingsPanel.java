package unnamed;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Provider for the panel holding the circuit panel and the settings panel below a header.
 */
public final class DualSettingsPanel implements PanelProvider {

    /**
     * The circuit panel and the settings panel are shown together in one wrapper beneath a header
     * with tab choices.
     */
    final SettingsPanel4 settingsPanel;
    final CircuitPanel serverPanel;
    private final portal.ui.widgets.RadioChoiceWidget tabView = new portal.ui.widgets.RadioChoiceWidget();
    final portal.publishers.ValueSource2 firstPublisher;
    final portal.publishers.ValueSource2 secondPublisher;
    private final JPanel root = PanelFactory.createBorderPanel();
    private final JComponent header;
    private final portal.ui.widgets.ShowingBinder resultView = new portal.ui.widgets.ShowingBinder();
    private final Component footer = wmt.common.gui.views.LinkConfigPanel.createLabel(true);
    private final portal.ui.widgets.HierarchyWatcher bannerView = new portal.ui.widgets.HierarchyWatcher();

    /**
     * Wraps the source models to build the top level UI.
     *
     * @param isRaised passed on to the settings panel
     * @param unit     the unit the panel is setting up for
     */
    public DualSettingsPanel(final boolean isRaised, final Scope unit) {

        this.settingsPanel = new SettingsPanel4(isRaised, unit);
        this.serverPanel = new CircuitPanel(unit, false, wmt.common.framework.InterfaceType.ethernetAndTdm);
        // Inverted sink flag; together with secondPublisher it controls which panels the updater
        // shows.
        this.firstPublisher = new portal.publishers.FunctionPublisher(PortPublisher.createSink(unit), new BooleanInverter());
        this.secondPublisher = PortPublisher.createFlagSource(unit);

        this.tabView.bind(firstPublisher, PortPublisher.createLinked(unit), Messages.firstTabTitle, Messages.tabChoiceTitle, Messages.secondTabTitle);

        // Both panels start hidden until VisibilityUpdater reacts to the publishers.
        refreshVisibility();
        Pair header = PanelFactory.createTitledPanel(Messages.headerTitle.format(new String[0]));
        this.header = PanelFactory.createOpaqueCenterPanel((Component) header._x);
        // The link-config footer sits under the title; its visibility is watched separately below.
        this.header.add(this.footer, "South");

        /* Add the choices to the header */
        ((JPanel) header._y).add(tabView.getComponent(), "West");

        // Unit existence controls the root, with the header excluded.
        new portal.ui.widgets.HierarchyWatcher().watchExcluding(ObjectBinding.exists(unit), this.root, this.header);
        // Link state controls the header, with the footer excluded.
        bannerView.watchExcluding(wmt.common.gui.views.LinkConfigPanel.buildStatePublisher(unit.forContext(PortPublisher.LINKS_KEY)), this.header, this.footer);


        /* Bind the top level components */
        this.root.add(this.header, "North");

        final JPanel wrapper = new JPanel(new FormLayout());
        wrapper.add(this.serverPanel.getComponent(), new wmt.common.gui.utilities.GridConstraints(0, 0, (byte) 0).fillBoth().build());
        wrapper.add(this.settingsPanel.getComponent(), new wmt.common.gui.utilities.GridConstraints(1, 0, (byte) 0).fillBoth().build());
        this.root.add(wrapper, "Center");
        // Bound on the wrapper, so updates happen while the wrapper is showing.
        this.resultView.bindAll(new portal.publishers.Observable[]{firstPublisher, secondPublisher}, wrapper, new EdtRunner(this));
    }

    /**
     * Hides both the circuit panel and the settings panel.
     */
    final void refreshVisibility() {
        this.serverPanel.getComponent().setVisible(false);
        this.settingsPanel.getComponent().setVisible(false);
    }

    public final JPanel getPanel() {

        return (this.root);
    }
}
