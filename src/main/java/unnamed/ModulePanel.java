/*
 * Builds one module's view inside listPanel. It is a bordered main panel with a ControlPanel on
 * the left; depending on LayoutOptions it adds a status indicator or main channel view, title, top
 * and port labels, a center area holding a button panel, and five per-channel views. An
 * FPGA-unavailable header sits alongside it. The constructor creates the views and records each in
 * a map keyed by CircuitKey, then hands that map with a module selector to the
 * ChannelSignalEvaluator behind getValueSource. The primary and secondary selection flags set the
 * shared background colour.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseMotionListener;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ModulePanel implements ViewContainer
{
    private static final Color borderColor;
    private static final Border border;
    private static final Color backgroundColor;
    final JPanel mainPanel = new JPanel(new FormLayout());
    private final JPanel listPanel;
    final JPanel buttonPanel;
    private final portal.ui.widgets.ShowingBinder viewWidget;
    private final ControlPanel controller;
    private final portal.ui.widgets.LabelWidget topWidget;
    private final portal.ui.widgets.LabelWidget bottomWidget;
    private final JPanel centerPanel;
    private final portal.publishers.ValueSource2 signal;
    private final WidgetPanel[] channelViews;
    private final LayoutOptions options;

    /**
     * Primary takes precedence over secondary when both are set; updateBackground reads them.
     */
    private boolean primarySelected;
    private boolean secondarySelected;
    
    final Scope context;
    WidgetPanel mainView;
    private final portal.ui.widgets.ShowingBinder labelWidget;
    final JPanel headerPanel = PanelFactory.createBorderPanel();
    JLabel titleLabel;
    private final portal.ui.widgets.ShowingBinder actionWidget;



    static
    {
        borderColor = Color.GRAY;
        border = BorderFactory.createLineBorder(borderColor);
        backgroundColor = Color.WHITE;
    }

    public ModulePanel(Scope context, LayoutOptions layoutOptions)
    {
        listPanel = new JPanel(new FormLayout());
        buttonPanel = new JPanel(new GridLayout(1, 0, 1, 0));
        viewWidget = new portal.ui.widgets.ShowingBinder();

		topWidget = new portal.ui.widgets.LabelWidget();
		bottomWidget = new portal.ui.widgets.LabelWidget();
		new JLabel();
		titleLabel = new JLabel();
		centerPanel = new JPanel(new BorderLayout());
        labelWidget = new portal.ui.widgets.ShowingBinder();
        actionWidget = new portal.ui.widgets.ShowingBinder();

        this.context = context;
        // options is assigned here because updateTopLabel, arrangeComponents and the port label's
        // visibility all read it later in this constructor.
        this.options = layoutOptions;
		controller = new ControlPanel(context, layoutOptions);
		// Filled by createView with one entry per view, then handed to the ChannelSignalEvaluator,
		// so all six views exist before the signal is built.
		HashMap channelMap = new HashMap();

		// The main view uses index 0 with ports, and the loop below builds indices 0 to 4 without
		// ports. mainView and channelViews[0] therefore share an index and differ in the key only
		// by the ports flag.
		mainView = this.createView(layoutOptions, channelMap, 0, true);

        channelViews = new WidgetPanel[5];
        for (int z = 0; z < channelViews.length; z++)
        {
            channelViews[z] = createView(layoutOptions, channelMap, z, false);
        }

        portal.publishers.ValueSource2 signalValue = Factories.withSelector(context, new ModuleSelector());
        signal = new portal.publishers.FunctionPublisher(new ChannelSignalEvaluator(this, signalValue, channelMap), signalValue);
        
        updateTopLabel();
        this.centerPanel.setOpaque(false);
        this.bottomWidget.setFont(PortalLookAndFeel.getPortFont());
        // The port label is shown only for clickable layouts.
        this.bottomWidget.getComponent().setVisible(options.isClickable());

        updatePortLabel();
        // The FPGA-unavailable header starts hidden. The alarm publisher below is bound to
        // listPanel through a VisibilityToggle2, and not bound at all when the framework is
        // restricted.
        this.headerPanel.setVisible(false);

        // react to FPGA-unavailable alarms
        final portal.publishers.ValueSource2 lit = AlarmTreePublisher.createForFilter(context, EventGroup.FPGA_UNAVAILABLE);
        if (!context.getFramework().isRestricted()) {
            this.labelWidget.bind(lit, listPanel, new VisibilityToggle2(this, lit));
        }

        this.context.withWrapper().register(syviza.definition.MibDefinitions.moduleEntry);

        // Layout runs only after the widgets, views and controller exist, since it adds their
        // components. updateBackground then applies the white background, as both selection flags
        // start false.
        arrangeComponents();
        updateBackground();
        
        portal.publishers.ValueSource2 publisher = new ChannelStatusBundle(context).getSummary();
        
        this.titleLabel.setFont(titleLabel.getFont().deriveFont(Font.ITALIC));
        
        // The binder is created inline and not kept; it ties the channel status summary to
        // centerPanel through an ErrorLabelUpdater.
        new portal.ui.widgets.ShowingBinder().bind(publisher, centerPanel, new ErrorLabelUpdater(this, publisher));
    }

    private void updateTopLabel()
	{
		ChannelStatusBundle bundle = new ChannelStatusBundle(context);
		this.topWidget.setFont(PortalLookAndFeel.getTitleFont());

        portal.publishers.ValueSource2 subject;
        // Unselected or unclickable layouts show the port alone. Selected, clickable and editable
        // ones show channel and port joined by a hyphen, so 3 and A give 3-A. Selected, clickable,
        // non-editable ones show the channel alone.
        if (!options.isSelected() || !options.isClickable())
        {
            subject = bundle.getPortValue();
        }
        else if (options.isEditable())
        {
            portal.publishers.ValueSource2 firstSignal = bundle.getChannelValue();
            portal.publishers.ValueSource2 separator = new portal.publishers.ConstantValue("-", (byte) 0);
            portal.publishers.ValueSource2 portValue = bundle.getPortValue();
            subject = new portal.publishers.FunctionPublisher(new portal.publishers.ValueSource2[]{firstSignal, separator,  portValue}, new portal.publishers.StringConcat());
        }
        else
        {
            subject = bundle.getChannelValue();
        }

        portal.publishers.ValueSource2 labelText = new portal.publishers.ConstantValue(LayoutOptions.getTitle(), (byte) 0);
		this.topWidget.setSource(new portal.publishers.ChoiceValue(new portal.publishers.ValueSource2[] {subject, labelText}));
	}
    
    private void updatePortLabel()
	{
        portal.publishers.ValueSource2 portValue = PortSources.forContext(context);

		// A PortLabelEvaluator turns the context's port publisher into the port label text.
		this.bottomWidget.setSource(new portal.publishers.FunctionPublisher(new PortLabelEvaluator(portValue, context), portValue));
	}

    /**
     * Creates the channel view for portIndex, records it in m under a CircuitKey built from the
     * context id, the channel type and includePorts, then returns it.
     */
    private WidgetPanel createView(LayoutOptions layoutOptions, HashMap m, int portIndex, boolean includePorts)
    {
        final ChannelType2 channelType = ChannelType2.dppOf(portIndex);
        WidgetPanel channelView = new WidgetPanel(this.context, channelType, layoutOptions, includePorts);
        m.put(CircuitKey.ofMode(this.context.getContext().getId(), channelType, includePorts), channelView);
        return channelView;
    }

    private void arrangeComponents()
    {
        mainPanel.setBorder(border);
        // index is the next free grid column in row 0; each add with index++ claims one column.
        int index = 0;
        final JComponent controllerComponent = controller.getMainPanel();
        // The controller takes column 0 across three rows and stretches vertically.
        mainPanel.add(controllerComponent, new GridLayoutConstraints(index++, 0, 1, 3, 0.0D, 1.0D, GridBagConstraints.NORTH, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));

        // Nothing past the controller is added unless the layout is movable; the header and button
        // panel below are built either way.
        if (options.isMovable())
        {
            controllerComponent.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 1, ModulePanel.borderColor));
            if (!options.isSelected())
            {
                // Flagged layouts on an unrestricted framework show a small StatusIndicator in
                // column 1 instead of the main view; its frame flag comes from whether the options
                // contain the framework's filter.
                if (options.isFlagged() && !context.getFramework().isRestricted()) {
                    final boolean drawFrame = options.containsFilter(context.getFramework());
                    final FlashingColorSource callback = options.getCallback();
                    StatusIndicator restorePath = new StatusIndicator(IndicatorStyle.SMALL_SIZE,
                            new portal.publishers.ConstantValue(CalendarFormatter.toBoolean(drawFrame), (byte) 0),
                            portal.publishers.ConstantValue.EMPTY,
                            portal.publishers.ConstantValue.EMPTY,
                            callback);
                    actionWidget.bind(callback, restorePath.getComponent(), new portal.publishers.NoOpCallback());
                    index++;
                    mainPanel.add(restorePath.getComponent(), new wmt.common.gui.utilities.GridConstraints(1, 0, (byte) 0).anchorStart().build());
                }
                else
                {
                    index++;
                    mainPanel.add(this.mainView.getComponent(), new wmt.common.gui.utilities.GridConstraints(1, 0, (byte) 0).build());
                }
            }
            if (!options.isSelected())
                mainPanel.add(titleLabel, new GridLayoutConstraints(index++, 1, 2, 1, 0.0D, 0.0D, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 1), 0, 0));
            // me records the top label's column so a collapsible layout can put centerPanel
            // beneath the top and port labels, in row 1 spanning two columns.
            final int me = index;
            if (options.isCollapsible())
            {
                mainPanel.add(this.topWidget.getComponent(), new GridLayoutConstraints(index++, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
            }

            mainPanel.add(this.bottomWidget.getComponent(), new GridLayoutConstraints(index++, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 4, 0, 2), 0, 0));

            if (!options.isSelected())
            {
                if (options.isCollapsible())
                {
                    mainPanel.add(centerPanel, new GridLayoutConstraints(me, 1, 2, 1, 0.0D, 0.0D, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 1), 0, 0));
                }
                else
                {
                    // Take a movable, unselected, unflagged, non-collapsible layout as an example.
                    // The controller is in column 0, the main view in 1, the title in 2 on row 1,
                    // the port label in 3, centerPanel in 4 and the channel views in 5 to 9.
                    mainPanel.add(centerPanel, new GridLayoutConstraints(index++, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(2, 34, 2, 1), 0, 0));
                }

                for (int z = 0; z < this.channelViews.length; z++)
                {
                    // index is not advanced here; the five views take columns index to index + 4.
                    mainPanel.add(this.channelViews[z].getComponent(), new wmt.common.gui.utilities.GridConstraints(z + index, 0, (byte) 0).build());
                }
            }

        }

        // The header is an alert-bordered panel with the centred FPGA-unavailable message above a
        // link panel for that event group's category and label.
        headerPanel.setOpaque(true);
        headerPanel.setBorder(BorderFactory.createLineBorder(PortalLookAndFeel.alertColor));
        final JLabel topLabel = new JLabel(Messages.fpgaUnavailable.format(new String[0]), SwingConstants.CENTER);
        topLabel.setForeground(PortalLookAndFeel.alertColor);
        headerPanel.add(PanelFactory.createOpaqueCenterPanel(topLabel), BorderLayout.NORTH);
        final LinkLabelPanel linkPanel = new LinkLabelPanel(null, EventGroup.FPGA_UNAVAILABLE.getCategory());
        linkPanel.setOpaque(false);
        headerPanel.add(linkPanel, BorderLayout.CENTER);
        linkPanel.setHighlightedText(EventGroup.FPGA_UNAVAILABLE.getLabel(), EventGroup.FPGA_UNAVAILABLE.getLabel());
        listPanel.add(headerPanel, new wmt.common.gui.utilities.GridConstraints(0, 1, (byte) 0).fillBoth().build());
        listPanel.add(mainPanel, new wmt.common.gui.utilities.GridConstraints(0, 0, (byte) 0).fillBoth().build());
        buttonPanel.setOpaque(false);
        final Factories gate = Factories.forContext(this.context);
        // The button panel's source is the gated event publisher ANDed with a ButtonPanelEvaluator
        // over the context's Factories; it is bound to buttonPanel through a ButtonPanelUpdater.
        final portal.publishers.ValueSource2 viewButton = Filters.andFilters(EventPublisherFactory.createGatedPublisher(this.context), 
                new portal.publishers.FunctionPublisher(new ButtonPanelEvaluator(this, this.context, gate), gate));
        viewWidget.bind(viewButton, buttonPanel, new ButtonPanelUpdater(this, viewButton));
        // buttonPanel always goes into centerPanel, though centerPanel is placed in mainPanel only
        // for movable, unselected layouts.
        setEditor(buttonPanel);
    }

    /**
     * Clears centerPanel first so it holds just the given component.
     */
    public final void setEditor(JComponent component)
    {
        centerPanel.removeAll();
        centerPanel.add(component, BorderLayout.CENTER);
    }
    
    public final JComponent getComponent()
    {
        return listPanel;
    }

    public final int getColumnIndex()
    {
        return 0;
    }

    public final int getRowIndex()
    {
        return 0;
    }

    public final void setPrimarySelected(boolean valueMatch)
    {
        this.primarySelected = valueMatch;
        updateBackground();
    }

    public final void setSecondarySelected(boolean havePort)
    {
        this.secondarySelected = havePort;
        updateBackground();
    }

    /**
     * Primary wins over secondary, otherwise white; only mainPanel and headerPanel are recoloured,
     * not listPanel.
     */
    private void updateBackground()
    {
        Color backColor;
        if (primarySelected)
            backColor = wmt.common.gui.utilities.PortalLookAndFeel.get("PrimaryTwo");
        else if (secondarySelected)
            backColor = wmt.common.gui.utilities.PortalLookAndFeel.get("PrimaryThree");
        else
            backColor = backgroundColor;


        mainPanel.setBackground(backColor);
        headerPanel.setBackground(backColor);
    }

    public final void addSetListener(Side listener)
    {
    }

    public final void removeSetListener(Side listener)
    {
    }

    /**
     * Attaches the adapter as mouse and motion listener to listPanel and, recursively, every
     * descendant, setting the layout cursor on each.
     */
    public final void setModel(MouseAdapter clickAdapter2)
    {
        attachListeners(listPanel, clickAdapter2, options);
    }


    /**
     * Removes the adapter from listPanel itself, then passes the same adapter to the
     * ComponentUtils helpers; the cast holds because MouseAdapter implements MouseMotionListener.
     */
    public final void removeMouseHandler(MouseAdapter clickAdapter2)
    {
        JComponent component = listPanel;
        component.removeMouseListener(clickAdapter2);
        component.removeMouseMotionListener(clickAdapter2);
        
        wmt.common.gui.utilities.ComponentUtils.removeMouseListeners(component, clickAdapter2);
        wmt.common.gui.utilities.ComponentUtils.removeMouseMotionListeners(component, (MouseMotionListener) clickAdapter2);
    }

    /**
     * Walks depth-first over getComponents. Every child is cast to JComponent, so a non-Swing
     * child throws ClassCastException. layoutOptions is passed down unchanged.
     */
    private static void attachListeners(JComponent jComponent, MouseAdapter clickAdapter2, LayoutOptions layoutOptions)
    {
        jComponent.addMouseListener(clickAdapter2);
        jComponent.addMouseMotionListener(clickAdapter2);
        ColorBinder.setCursorOrDefer(jComponent, LayoutOptions.getCursor());
        final Component[] components = jComponent.getComponents();
        for (int q = 0; q < components.length; q++)
        {
            attachListeners((JComponent) components[q], clickAdapter2, layoutOptions);
        }
    }

    public final NameLabelPanel getRenderer()
    {
        return null;
    }

    /**
     * The publisher built in the constructor from the module selector and the view map.
     */
    public final portal.publishers.ValueSource2 getValueSource()
    {
        return signal;
    }

    public final ViewContainer getParent()
    {
        return this;
    }

    /**
     * The context parameter hides the field: it is attached to when non-null and passed to
     * connect, while this.context.getContext() supplies the module's own context. connect runs
     * once per interface type, even when context is null.
     */
    public final void configure(HierarchyNode hierarchyNode, Context context, wmt.common.framework.InterfaceType[] objects)
    {
        if (context != null)
            context.attach(this);

        int length = objects.length;
        for (int i = 0; i < length; i++) {
            final wmt.common.framework.InterfaceType object = objects[i];
            options.getBehavior().connect(context, this, hierarchyNode, object, this.context.getContext());
        }

    }

    public final JComponent getHeaderComponent()
    {
        return null;
    }
}
