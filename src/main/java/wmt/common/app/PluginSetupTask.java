package wmt.common.app;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import portal.config.auxcard.AuxCardPanel;
import portal.config.dac.smx.DacSmxPanel;
import portal.config.ethernet.ce.EthernetPanel;

import unnamed.AppController;
import unnamed.ModelRegistry2;
import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory7;

import wmt.common.framework.ModelNode;
import wmt.common.framework.TrackerListener;
import wmt.common.framework.UnitType;
import wmt.common.gui.views.LinkPluginConfigView2;

import syviza.definition.Tables;

/**
 * Gives the Plug-ins screen the settings panel of an Ethernet CE (GEv3), DAC SMX or aux card,
 * built for the card's scope each time one is selected, and a radio access card's link settings.
 */
final class PluginSetupTask
implements ViewFactory7, PanelProvider
{
    private final UnitType type;

    /** The panel last built. */
    private JPanel panel;

    PluginSetupTask(final UnitType type)
    {
        super();
        this.type = type;
    }

    /** The settings of the selected card, in a panel of their own. */
    public final PanelProvider createPanel(final Scope scope, final ModelNode node)
    {
        panel = PanelFactory.createBorderPanel();
        panel.add((Component) evaluate(scope), BorderLayout.CENTER);
        return this;
    }

    public final JPanel getPanel()
    {
        return panel;
    }

    private Object evaluate(final Scope scope)
    {
        if (type == UnitType.RAC)
        {
            // The radio's link settings, with the models of the radio's link
            final AppController controller = AppController.getInstance();
            final LinkPluginConfigView2 view = new LinkPluginConfigView2();
            final ModelRegistry2 models = controller.resolveModels(view.createItems(),
                controller.getComponent(scope.getContext().getContextId()));
            view.setSettings(models);
            // The view's models are serviced (read from the terminal) while it is there.
            controller.subscribe(view, models, new TrackerListener[0]);
            view.activate();
            return view;
        }
        if (type == UnitType.GEV3)
        {
            return new EthernetPanel(scope).getPanel();
        }
        if (type == UnitType.DAC_SMX)
        {
            return new DacSmxPanel((Tables.BasicTribTable) scope.findColumns(Tables.BasicTribTable.class), scope);
        }
        return new AuxCardPanel(scope).getPanel();
    }
}
