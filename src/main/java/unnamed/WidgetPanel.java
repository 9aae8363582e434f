/*
 * A view container holding one label inside a transparent panel. The label text is bound to the
 * scope's name publisher. A HierarchyWatcher receives the panel, the label and the AND of an
 * online-state publisher with a SettingsPanel6 value. The selected and highlighted flags pick the
 * label background, and selection takes precedence. configure registers with the context and
 * connects the controller's behavior once for each given path and once for
 * InterfaceType.ethernetAndTdm; most other container methods return fixed values or do nothing.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseAdapter;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ValueSource2;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.InterfaceType;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.GuiMessages;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Panel with a label whose background follows the selected and highlighted state.
 */
public final class WidgetPanel implements ViewContainer
{
    /**
     * The background used when the label is neither selected nor highlighted.
     */
    private static final Color defaultBackground = new Color(0xe8e8e8);

    private final JPanel panel = new JPanel(new FormLayout());
    final JLabel label = new JLabel(GuiMessages.defaultLabel.text());
    private final HierarchyWatcher backgroundPainter = new HierarchyWatcher();
    private final ShowingBinder labelBinder = new ShowingBinder();

    private final Scope dataSource;
    private final ChannelType2 binding;
    private final LayoutOptions controller;

    /**
     * Both flags start false, so the constructor's first updateBackground applies the default
     * background.
     */
    private boolean selected, highlighted;

    public WidgetPanel(Scope dataSource, ChannelType2 binding, LayoutOptions controller, boolean widgetChoice)
    {
        this.dataSource = dataSource;
        this.binding = binding;
        this.controller = controller;
        panel.add(label, new GridConstraints(0, 0, (byte) 0).insets(1, 0, 0, 1).build());
        panel.setOpaque(false);
        // The label must be opaque for its background color to be painted, while the panel stays
        // transparent.
        label.setOpaque(true);

        // Bind the label text
        ValueSource2 name = ObjectBinding.nameOf(dataSource);
        // The label text follows the scope's name publisher through a WidgetNameUpdater.
        labelBinder.bind(name, label, new WidgetNameUpdater(this, name));

        // widgetChoice is passed to the WidgetStateFunction that Factories.build applies to the
        // scope.
        ValueSource2 online = Factories.build(
                dataSource, new WidgetStateFunction(this, widgetChoice));
        backgroundPainter.watchExcluding(LogicalAnd.and(
                online, SettingsPanel6.buildValueWith(dataSource, binding)), panel, label);

        // Apply the initial background color
        updateBackground();
    }

    @Override
    public final void setModel(MouseAdapter model)
    {
        // The same adapter is added to the label, not the panel, as both a mouse listener and a
        // motion listener.
        label.addMouseListener(model);
        label.addMouseMotionListener(model);
    }

    /**
     * The position is fixed: the row and column indexes are always 0.
     */
    @Override
    public final int getRowIndex()
    {
        return 0;
    }

    @Override
    public final JComponent getComponent()
    {
        return panel;
    }

    /**
     * The value source, header, parent and renderer getters all return null.
     */
    @Override
    public final ValueSource2 getValueSource()
    {
        return null;
    }

    @Override
    public final JComponent getHeaderComponent()
    {
        return null;
    }

    @Override
    public final ViewContainer getParent()
    {
        return null;
    }

    @Override
    public final NameLabelPanel getRenderer()
    {
        return null;
    }

    @Override
    public final int getColumnIndex()
    {
        return 0;
    }

    @Override
    public final void configure(HierarchyNode node, Context context, InterfaceType[] paths)
    {
        // A null context skips registration but is still passed to every connect call below.
        if (context != null)
            context.register(this);
        // Each given path connects with the scope's context, while the final connect uses the
        // binding.
        for (InterfaceType path : paths)
            controller.getBehavior().connect(context, this, node, path, dataSource.getContext());
        controller.getBehavior().connect(context, this, node, InterfaceType.ethernetAndTdm, binding);
    }

    @Override
    public final void addSetListener(Side listener)
    {}

    @Override
    public final void setEditor(JComponent editingComponent)
    {}

    @Override
    public final void removeSetListener(Side listener)
    {}

    @Override
    public final void detachMouseListeners(MouseAdapter model)
    {}

    @Override
    public final void setSelected(boolean selected)
    {
        // Each setter updates the background immediately, so the label always reflects the latest
        // flags.
        this.selected = selected;
        updateBackground();
    }

    @Override
    public final void setHighlighted(boolean highlighted)
    {
        this.highlighted = highlighted;
        updateBackground();
    }

    private void updateBackground()
    {
        Color background;
        // Selection wins over highlighting: both flags true give PrimaryTwo, only highlighted
        // gives PrimaryThree, and neither gives the default.
        if (selected)
            background = PortalLookAndFeel.get("PrimaryTwo");
        else if (highlighted)
            background = PortalLookAndFeel.get("PrimaryThree");
        else
            background = defaultBackground;
        label.setBackground(background);
    }
}
