/*
 * Builds a compact status row for one scope from several parts: an icon, a name label, a status
 * text widget, two value widgets, and a warning and detail area. The constructor connects each
 * published source to its widget through ShowingBinder, HierarchyWatcher or LabelWidget.setSource.
 * It then places the parts in a FormLayout grid, and the placement depends on whether the layout
 * options mark the row as selected. Callers take the finished panel from getMainPanel and may
 * replace the detail component later; the warning label always stays at the top of the bottom
 * area.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.RadioPublishedScalar;
import portal.publishers.FunctionPublisher;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import portal.publishers.DelegatingScalar;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.AttributeIds;

public final class ControlPanel
{
    
    public ControlPanel(Scope ctx, LayoutOptions options)
    {
        mainPanel = new JPanel(new FormLayout());
        bottomPanel = new JPanel(new BorderLayout());
        context = ctx;
        this.options = options;
        Mapping dataView = Mapping.forContext(context);

        JLabel label;
        // The selected flag decides which icon source is used, and IconUpdater applies that
        // source's value to the label through the binder.
        ValueSource2 source = dataView.getIconSource(options.isSelected());
        label = new JLabel();
        label.setName("iconLabel");
        label.setOpaque(false);
        ShowingBinder iconBinder = new ShowingBinder();
        iconBinder.bind(source, label, new IconUpdater(this, source, label));
        // This is null when the context is neither a slot nor an ODU, or when the node binding is
        // not radio-backed. The name label takes it as its disabled reason in every case.
        ConfigurableValue2 changeBinding = findInfoFromContext(context);
        Mapping dataView1 = Mapping.forContext(context);
        NameLabelPanel nameLabel;
        nameLabel = new NameLabelPanel();
        nameLabel.setCompact(true);
        nameLabel.setDefaultWidth(0xeb);
        nameLabel.setDisabledReason(changeBinding);
        ValueSource2 nameSource = dataView1.getNameSource();
        ValueSource2 slotProtection = SlotProtectionManager.createChildSource(context);
        ValueSource2 pairProtection = SlotProtectionManager.createPairSource(context);
        Factories factories = Factories.forContext(context);
        ShowingBinder binder = new ShowingBinder();
        // All four sources are bound together to the name label, and ConditionalLabelUpdater reads
        // name, slot protection, pair protection and factories as one set.
        binder.bindAll(new PublishedValue2[]
                {nameSource, slotProtection, pairProtection, factories}, nameLabel, new ConditionalLabelUpdater(this, slotProtection, pairProtection, factories, nameSource, nameLabel));
        ValueSource2 labelTextSource = dataView1.getTextSource();
        // The text source gets its own binder, so the name label has two separate updaters.
        binder = new ShowingBinder();
        binder.bind(labelTextSource, nameLabel, new TextLabelUpdater(this, labelTextSource, nameLabel));
        summaryView = nameLabel;
        JLabel warningLabel = new JLabel(Icons.WARNING.get());
        // Outside ring contexts, the warning binding stays the constant FALSE source.
        ValueSource2 warningBinding = ConstantValue.FALSE;
        if (context.getContext().getContextId().isRing())
        {
            // Both ring numbers are queried with the default diagnostic value and a 5000 timeout.
            // EitherOperandFunction derives the warning from the pair, and both values are listed
            // as the publisher's operands.
            final ValueSource2 ring2RingNum = context.queryWithTimeout(AttributeIds.RING_TO_RING_NUMBER, DiagnosticValue.DEFAULT_VALUE, 5000);
            final ValueSource2 currentRingNum = context.queryWithTimeout(AttributeIds.CURRENT_RING_NUMBER, DiagnosticValue.DEFAULT_VALUE, 5000);
            warningBinding = new FunctionPublisher(new EitherOperandFunction(this, ring2RingNum, currentRingNum), ring2RingNum, currentRingNum);
        }
        new HierarchyWatcher(warningBinding, bottomPanel, warningLabel);
        headerLabel = warningLabel;
        // Wraps a freshly created slot-protection child source, separate from slotProtection
        // above, for use by the status text function.
        DelegatingScalar nodeState = new DelegatingScalar(SlotProtectionManager.createChildSource(context));
        LabelWidget widget = new LabelWidget();
        widget.setStyle(PortalLookAndFeel.getWidgetStyle());
        ValueSource2 lastPlData = SensorStreams.forContext(context).getSource();
        ValueSource2 info = Mapping.forContext(context).getStatusSource();
        // The status text combines status info, the latest sensor data and node state, and all
        // three are listed as operands.
        FunctionPublisher textSource = new FunctionPublisher(new StatusTextFunction(this, info, lastPlData, nodeState), lastPlData, nodeState, info);
        widget.setSource(textSource);
        LabelWidget widget2 = createValueWidget(SummarySource.forContext(context));
        SensorStreams streams = SensorStreams.forContext(context);
        ValueSource2 connectionSource = ConnectionMonitor.createCompositeSource(context);
        ValueSource2 settingsSource = SettingsPanel6.createSource(context);
        ValueSource2 circuitSource = CircuitBuilder.createSource(context);
        // The operands list the streams' max and ports sources, not the streams object that the
        // function itself receives.
        LabelWidget widget3 = createValueWidget(new FunctionPublisher(new DppLabelFunction(this, streams, settingsSource, circuitSource, connectionSource), streams.getMax(), streams.getPorts(), settingsSource, connectionSource, circuitSource));
        bottomPanel.setOpaque(false);
        // This call must follow the assignment of headerLabel, because setDetailComponent adds
        // that label; it leaves the bottom panel holding only the warning label.
        setDetailComponent(null);
        mainPanel.setOpaque(false);
        mainPanel.add(label, new GridLayoutConstraints(1, 0, 1, 2, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 0, 0, 3), 0, 0));
        mainPanel.add(summaryView, new GridLayoutConstraints(2, 0, 1, 1, 0.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 6), 0, 0));
        // When the row is selected, the status widget takes cell (3, 0) and the bottom panel is
        // never added to the main panel. Otherwise the widget takes (2, 1) and the bottom panel
        // takes (3, 0).
        if (this.options.isSelected())
            mainPanel.add(widget.getComponent(), new GridLayoutConstraints(3, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        else
            mainPanel.add(widget.getComponent(), new GridLayoutConstraints(2, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        if (!this.options.isSelected())
            mainPanel.add(bottomPanel, new GridLayoutConstraints(3, 0, 1, 2, 0.0D, 0.0D, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        mainPanel.add(widget2.getComponent(), new GridLayoutConstraints(4, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(1, 0, 0, 3), 0, 0));
        mainPanel.add(widget3.getComponent(), new GridLayoutConstraints(5, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(1, 0, 0, 3), 0, 0));
        
    }
    /**
     * Shared setup for the two auxiliary value widgets. They are built with LabelWidget(false),
     * unlike the status widget, which uses the no-argument constructor.
     */
    private static LabelWidget createValueWidget(ValueSource2 aux)
    {
        LabelWidget widget;
        widget = new LabelWidget(false);
        widget.setStyle(PortalLookAndFeel.getWidgetStyle());
        widget.setSource(aux);
        return widget;
    }
    
    public final JComponent getMainPanel()
    {
        return mainPanel;
    }
    
    public final NameLabelPanel getSummaryView()
    {
        return summaryView;
    }
    
    /**
     * Rebuilds the bottom area from scratch. The warning label always goes north, and a non-null
     * detail component goes to the BorderLayout center, which is the default when add has no
     * constraint; passing null leaves only the warning label.
     */
    public final void setDetailComponent(JComponent detailBox)
    {
        bottomPanel.removeAll();
        bottomPanel.add(headerLabel, "North");
        if (detailBox != null)
            bottomPanel.add(detailBox);
    }
    
    /**
     * Finds the switch model for a slot. An ODU context is first mapped to its slot, and any other
     * non-slot context returns null. A slot returns a SwitchModel only when its node binding is a
     * RadioPublishedScalar, and null otherwise.
     */
    public static ConfigurableValue2 findInfoFromContext(Scope ctx)
    {
        ContextId contextId = ctx.getContext().getContextId();
        if (contextId.isOdu())
            contextId = contextId.toSlot();
        if (!contextId.isSlot())
            return null;
        Scope context = ctx.withFramework(contextId);
        ValueSource2 nodeBinding = context.queryWithDefault(AttributeIds.NODE_BINDING, new DottedValue(0), 5000);
        if (nodeBinding instanceof RadioPublishedScalar)
            return SwitchModel.create((RadioPublishedScalar)nodeBinding);
        return null;
    }
    
    private final JPanel mainPanel;
    
    /**
     * The name label bound to the name and text sources, exposed through getSummaryView.
     */
    private final NameLabelPanel summaryView;
    
    /**
     * The warning icon, kept so that setDetailComponent can add it back after clearing the bottom
     * panel.
     */
    private final JLabel headerLabel;
    
    private final JPanel bottomPanel;
    
    /**
     * The context of this item.
     */
    final Scope context;
    
    /**
     * Read in the constructor to choose the icon source and the grid placement.
     */
    private final LayoutOptions options;
    
}
