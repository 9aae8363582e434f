package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.config.ethernet.ce.PortTables;
import portal.publishers.ConstantValue;
import portal.publishers.DelegatingTable;
import portal.publishers.FilteredPublisher;
import portal.publishers.FunctionPublisher;
import portal.publishers.Observable;
import portal.publishers.PairRatioValue;
import portal.publishers.ProductReducer;
import portal.publishers.PublishedTableScalar;
import portal.publishers.ScalarStrategy;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.ShowingBinder;
import wmt.common.app.AppPreferences;
import wmt.common.app.TablePublishers;
import wmt.common.framework.UnitType;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.DecorationFactory;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.sensormodels.StatisticDescriptor;
import syviza.definition.MibDefinitions;
import syviza.definition.PortStatus;

/**
 * A panel that displays the configuration parameters and
 * operation states of a port.
 */
public final class DeviceSettingsPanel implements portal.diagnostics.ethernet.PanelHolder
{

    final wmt.common.gui.views.ManagedPanel panel = new wmt.common.gui.views.ManagedPanel(new BorderLayout());

    private final ValueTable sensorSource;

    private final ValueTable configSource;

    static final String TITLE_TEXT = Messages.PORT_PANEL_TITLE.join(new String[0]);

    static final String FOOTER_TEXT = Messages.PORT_PANEL_FOOTER.join(new String[0]);

    final Slot settings;

    ValueSource2 content;

    private EthernetPortBindings controller;

    public static boolean isNotRunning()
    {
        // Returns true whenever debugging is off, whatever the actual running state.
        if (!AppPreferences.isDebugEnabled())
        {
            return true;
        }
        return false;
    }

    /**
     * Class Constructor. Initializes the model and adds children to the panel.
     */
    public DeviceSettingsPanel(Scope context, Slot settings, FlashingColorSource flashingColorSource)
    {
        wmt.common.gui.views.ManagedPanel bottomPanel = new wmt.common.gui.views.ManagedPanel(new BorderLayout());

        this.settings = settings;

        // displayMap is the same switch that scopes the save task and the content updater, so both
        // follow the same channel selection.
        ValueSource2 displayMap = portal.publishers.ValueSwitch.create(context, settings);

        // Both tables are published once here and shared by every scalar below, so each column is
        // read from a single subscription.
        sensorSource = TablePublishers.publish(PortTables.sensorTable(context, this.settings));
        this.configSource = TablePublishers.publish(PortTables.configTable(context, this.settings));

        controller = EthernetPortBindings.create(context, displayMap, settings);

        PublishedTableScalar flowControl = new PublishedTableScalar(sensorSource, MibDefinitions.FLOW_CONTROL);
        // The multicast value is computed from flow control and later drives both the binder and
        // the panel updater.
        FunctionPublisher multicast = new FunctionPublisher(new NotEqualsFunction(this, flowControl), flowControl);
        ValueSource2 descriptor = controller.getPortMode();
        ValueSource2 scope = controller.getScopedSource();
        ValueSource2 speedDuplex = controller.getSpeed();
        PublishedTableScalar connected = new PublishedTableScalar(configSource, MibDefinitions.CONNECTED);
        PublishedTableScalar linked = new PublishedTableScalar(configSource, MibDefinitions.LINKED);
        PublishedTableScalar jumboFrames = new PublishedTableScalar(configSource, MibDefinitions.JUMBO_FRAMES);
        PublishedTableScalar autoDisable = new PublishedTableScalar(configSource, PortTables.AUTO_DISABLE);
        Table dataSource = PortTables.toTable(PortTables.entries(context.withWrapper()));
        DelegatingTable delegatingTable = new DelegatingTable(dataSource);

        // This label is not stored or added to any panel here; it only subscribes to the
        // delegating table.
        new LabelWidget(new FunctionPublisher(new ConfigValueFunction(this, this.settings, delegatingTable), delegatingTable));

        ValueSource2 negotiated = controller.getRate();
        ValueSource2 configured = controller.getRateLimit();
        ValueSource2 txRate = FilteredPublisher.wrap(createPublisher(context, this.settings, new SensorPairFunction(
            this,
            this.settings)));
        ValueSource2 txLoad = FilteredPublisher.wrap(createPublisher(context, this.settings, new SensorValueFunction(
            this,
            this.settings)));

        // The rate label watches both the configured and the negotiated rate, so a change in
        // either one redraws it.
        LabelWidget rateLabel = new LabelWidget(new FunctionPublisher(configured, negotiated,
            new LessThanOneLabelFunction2(this, negotiated)));
        LabelWidget rateLimitLabel = new LabelWidget(new FunctionPublisher(configured, negotiated,
            new LessThanOneLabelFunction(this, configured)));
        LabelWidget txLoadLabel = new LabelWidget(new FunctionPublisher(
            new PercentDisplayFormatter(this, scope, txLoad), txLoad, scope));
        LabelWidget txRateLabel = new LabelWidget(new FunctionPublisher(
            new RateDisplayFormatter(this, scope, txRate), txRate, scope));

        DecorationFactory decorations = DecorationFactory.PORT_PANEL;
        SettingsSink binder = new SettingsSink(decorations.create(this, false), bottomPanel);

        ValueSource2 visibility;
        // A live switch is used only when the slot can switch and the scope is dynamic; otherwise
        // the scope's fixed value is wrapped as a constant.
        if (settings.isSwitchable() && context.isDynamic())
        {
            visibility = portal.publishers.ValueSwitch.create(context, settings);
        }
        else
        {
            visibility = ConstantValue.of(context.getStaticValue());
        }

        ShowingBinder bounds = new ShowingBinder();
        @SuppressWarnings("unchecked")
        Observable scopes[] =
        { displayMap, visibility };
        SaveTask task =
            new SaveTask(
                this,
                bounds,
                binder,
                context,
                displayMap,
                settings,
                visibility,
                multicast);

        // The save task runs when displayMap or visibility changes while the panel is showing.
        bounds.bindAll(scopes, this.panel, task);

        ValueSource2 faultSource = ObjectBinding.forScope(context);

        // content must be assigned before getSecondaryPanel is called, or that call fails on a
        // null field.
        content = createPublisher(context, settings, new CxSupplier(this, settings, flashingColorSource, faultSource,
            jumboFrames, txRate, txLoad, speedDuplex, autoDisable));

        // build content panel

        wmt.common.gui.views.ManagedPanel centerPanel = new wmt.common.gui.views.ManagedPanel(new FormLayout());
        centerPanel.manage(binder.getComponent());

        @SuppressWarnings("unchecked")
        Observable triples[] =
        { content, descriptor };
        ShowingBinder visible = new ShowingBinder();
        PanelLayoutUpdater panelTask =
            new PanelLayoutUpdater(
                this,
                centerPanel,
                descriptor,
                settings,
                rateLabel,
                rateLimitLabel,
                binder,
                connected,
                linked,
                txRateLabel,
                txLoadLabel);
        // The content panel is rebuilt when the content or the port mode descriptor changes while
        // the panel is showing.
        visible.bindAll(triples, this.panel, panelTask);

        this.panel.setOpaque(false);
        centerPanel.setOpaque(false);

        PortalLookAndFeel.applyStyle(this.panel, PortalLookAndFeel.getPanelStyle());

        this.panel.add(centerPanel, BorderLayout.CENTER);
        this.panel.add(bottomPanel, BorderLayout.SOUTH);

        // The default border is installed only after the children are added to the panel.
        setBorderColor(null);

        // multicast is bound to the binder before the updater below subscribes to it.
        binder.bind(multicast);
        ShowingBinder visibilityBinder = new ShowingBinder();
        Observable observables[] =
        { multicast };
        visibilityBinder.bindAll(observables, this.panel, new EnabledUpdater2(this, multicast, centerPanel));
    }

    private static ValueSource2 createPublisher(Scope context, Slot settings, ValueEvaluator evaluator)
    {
        ValueSource2 channels = portal.publishers.ValueSwitch.create(context, settings);
        // The evaluator runs against the same channel switch it is subscribed to, so each switch
        // change re-evaluates it.
        return new ScalarStrategy(new FunctionPublisher(new ContextFunction(channels, context, evaluator), channels));
    }

    public final void setBorderColor(java.awt.Color c)
    {
        SideAnchor visibility = new SideAnchor(this);
        if (c == null)
        {
            panel.setBorder(new RoundedPortBorder(visibility));
        }
        else
        {
            panel.setBorder(new RoundedPortBorder(visibility, c));
        }
    }

    public final void refreshBorder()
    {
        this.setBorderColor(null);
    }

    static ValueSource2 buildSensorPublisher(DacPerformanceDataGrabber sensorController, StatisticDescriptor descriptor)
    {
        ValueSource2 series = sensorController.getSeriesFor(descriptor);
        // Each series value is multiplied by a constant eight before the ratio; for example, a
        // reading of 125 becomes 1000.
        FunctionPublisher product = new FunctionPublisher(new ProductReducer(), series, new ConstantValue(8));

        ValueSource2 utilizationScalar = sensorController.createPerformanceSeries();
        // The product is divided by the interval source and scaled by the grabber's result scale.
        return new PairRatioValue(product, utilizationScalar, sensorController.getResult().getDescriptor());

    }

    /**
     * Looks up the status column of the row whose slot equals the given slot.
     */
    PortStatus findPortStatus(Slot slot, Table table)
    {
        // The scan stops at the first matching row; with no match it returns DEFAULT, never null.
        for (int i = 0; i < table.rowCount(); i++)
        {
            // Every row's slot column must hold a non-null Slot, or the equals call throws.
            Slot rowSlot = (Slot)table.getValueAt(i, PortTables.SLOT_COLUMN);
            if (rowSlot.equals(slot))
            {
                return (PortStatus)table.getValueAt(i, MibDefinitions.PORT_STATUS);
            }
        }
        return PortStatus.DEFAULT;
    }

    DacPerformanceDataGrabber createDataGrabber(Scope context, Slot slot)
    {
        // The grabber is built with no owner, with the performance category, and with 1000 as its
        // final argument.
        return new DacPerformanceDataGrabber(null, context.getConnection(), UnitType.portUnit, false,
            context.getNode(), slot, 1000);
    }

    ValueSource2 buildCombinedPublisher(DacPerformanceDataGrabber sensorController, StatisticDescriptor first,
        StatisticDescriptor second)
    {
        return SumFunction.sumOf(buildSensorPublisher(sensorController, first),
            buildSensorPublisher(sensorController, second));
    }

    DetailView createDetailView(Scope context, ContextId first, ContextId second, Slot slot, ValueSource2 source)
    {
        return new PortDetailView(context, first, second, slot, source, panel);
    }

    /**
     * Creates a label with the given text in the label font of the look and feel.
     */
    public static JLabel createLabel(String text)
    {
        JLabel label = new JLabel(text);

        label.setFont(PortalLookAndFeel.getLabelFont());

        return label;
    }

    /**
     * @see portal.diagnostics.ethernet.PanelHolder#getPrimaryPanel()
     */
    public final JComponent getPrimaryPanel()
    {
        return panel;
    }

    /**
     * @see portal.diagnostics.ethernet.PanelHolder#getSecondaryPanel()
     */
    public final JComponent getSecondaryPanel()
    {
        // Falls back to the primary panel until the content publisher has produced a value.
        if (content.hasValue())
        {
            // The content value must be a StatusIndicator or this cast throws.
            return ((StatusIndicator)content.getValue()).getComponent();
        }
        else
        {
            return panel;
        }
    }

    public final void setSelected(boolean selected)
    {
    }

    static PortStatus findPortStatus(DeviceSettingsPanel panel, Slot slot, Table table)
    {
        return panel.findPortStatus(slot, table);
    }

    static DacPerformanceDataGrabber createDataGrabber(DeviceSettingsPanel panel, Scope context, Slot slot)
    {
        return panel.createDataGrabber(context, slot);
    }

    static ValueSource2 buildCombinedPublisher(DeviceSettingsPanel panel, DacPerformanceDataGrabber sensorController,
        StatisticDescriptor first, StatisticDescriptor second)
    {
        return panel.buildCombinedPublisher(sensorController, first, second);
    }

    static ValueSource2 buildSensorPublisher(DeviceSettingsPanel panel, DacPerformanceDataGrabber sensorController,
        StatisticDescriptor descriptor)
    {
        return buildSensorPublisher(sensorController, descriptor);
    }

    static DetailView createDetailView(DeviceSettingsPanel panel, Scope context, ContextId first, ContextId second, Slot slot,
        ValueSource2 source)
    {
        return panel.createDetailView(context, first, second, slot, source);
    }
}
