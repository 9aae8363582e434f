/*
 * Assembles a tabbed configuration view for one scope inside a border panel. There are six tabs,
 * each an ItemPanel that is given the tab widget, a title and a sub-panel built from the scope.
 * The first four ItemPanels are not stored. The channel-service and static-routing tabs are kept
 * so that both can share an enabled-state publisher and a disabled-message publisher, both
 * computed from the scope's first link-mode value.
 */
package unnamed;

import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.ConvertedValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.NumberConverter;
import portal.ui.widgets.ItemPanel;
import portal.ui.widgets.TabbedPanelWidget;
import syviza.definition.MibDefinitions;

/**
 * Tabbed configuration panel for a scope.
 */
public final class PluginConfigPanel implements PanelProvider
{
    /**
     * The panel handed out by getPanel; it holds the tab widget's component.
     */
    private final JPanel panel = PanelFactory.createBorderPanel();
    private TabbedPanelWidget configView = new TabbedPanelWidget();
    private ItemPanel primaryWidget, secondaryWidget;

    static {
        new Object();
    }

    /**
     * Creates the panel.
     * 
     * @param scope the scope to edit.
     * @param frame main application frame
     */
    public PluginConfigPanel(Scope scope, MainFrame frame)
    {
        // Replaces the field's default widget with one bound to the frame, before any tab is
        // added.
        this.configView = new TabbedPanelWidget(frame, "NCMPluginConfigView");
        this.panel.add(this.configView.getComponent());

        // Each tab's ItemPanel receives configView at construction; the first four are not kept.
        new ItemPanel(this.configView,
                Messages.serviceTab.join(),
                new ServicePanel(scope).getPanel());

        new ItemPanel(this.configView,
                Messages.mainTab.join(),
                new MainPanel(scope).getPanel());

        new ItemPanel(this.configView,
                LocalizedText.synchronization.join(),
                new SettingsPanel3(scope).getComponent());

        new ItemPanel(this.configView,
                "Multilink PPP",
                new MultilinkSettingsPanel(scope).getPanel());

        // These two use the longer constructor with the FALSE, TRUE and EMPTY constants, and are
        // kept so that setValues can be called on them below.
        this.primaryWidget = new ItemPanel(this.configView,
                Messages.channelServiceTab.join(),
                new ChannelServicePanel(scope).getPanel(),
                ConstantValue.FALSE, ConstantValue.TRUE, ConstantValue.EMPTY);

        secondaryWidget = new ItemPanel(this.configView,
                LocalizedText.staticRouting.join(),
                new BorderedPanel(scope).getPanel(),
                ConstantValue.FALSE, ConstantValue.TRUE, ConstantValue.EMPTY);

        // The scope's first link-mode value, converted by a NumberConverter built from
        // RoutingType.PPP_MODE.
        ConvertedValue channelKind = new ConvertedValue(
                scope.queryFirst(MibDefinitions.linkMode),
                new NumberConverter(RoutingType.PPP_MODE));
        // NotEqualFunction applied to channelKind, used as the enabled-state source for both tabs.
        FunctionPublisher pluginEnabledSource
                = new FunctionPublisher(new NotEqualFunction(this), channelKind);
        // The disabled message depends on the enabled state and on channelKind, in that operand
        // order.
        FunctionPublisher disabledMessage = new FunctionPublisher(
                new TabDisabledMessage(this),
                pluginEnabledSource, channelKind);

        // Both tabs share the same state sources:
        this.primaryWidget.setValues(ConstantValue.TRUE,
                pluginEnabledSource, disabledMessage);
        this.secondaryWidget.setValues(ConstantValue.TRUE,
                pluginEnabledSource, disabledMessage);
    }

    @Override
    public final JPanel getPanel()
    {
        return this.panel;
    }
}
