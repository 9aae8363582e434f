/*
 * Shows the capability rows of a published table as a grid. The grid has one row per modulation
 * and one column per bandwidth, and each cell stacks one panel per matching capability row.
 * rebuildView throws away and recreates the whole component tree, and it builds only while
 * layoutManager reports that the view is showing. The current selection is a bandwidth, a
 * modulation and a capacity held in three publishers. matchesFilter compares rows against them,
 * selectConnection writes them and notifies the listeners added through setContent, and
 * focusNearest moves keyboard focus among the active row panels.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import syviza.definition.SignalType;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;
import syviza.definition.CapacityType;
import syviza.definition.FeatureLicense;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;

public final class ConnectionListPanel implements portal.ui.widgets.ComponentProvider {

    public static final String TITLE = MessageStrings.capabilityTitle.join(new String[0]);
    private static final ImageIcon THROB_ICON = Icons.faded(0.6F, Icons.UNSUPPORTED.getIcon());
    static final Border EMPTY_BORDER = BorderFactory.createEmptyBorder(0, 3, 0, 3);
    /**
     * This field is static, so the show-unsupported choice starts as false and is shared by every
     * panel. rebuildView binds its checkbox to this source.
     */
    static final portal.publishers.ValueSource2 FILTER_SOURCE = new portal.publishers.InitialValuePublisher(BooleanBox.toBoolean(false));
    protected final static String GROUP_TITLE = MessageStrings.unavailableTooltip.join(new String[0]);
    final ManagedPanel rootView = new WidenedPanel(this, new BorderLayout());
    final portal.ui.widgets.ShowingBinder layoutManager = new portal.ui.widgets.ShowingBinder();
    /**
     * Holds the listeners added by setContent. selectConnection sends a SelectionChangedEvent to
     * them.
     */
    final PriorityBucketMap contentList = new PriorityBucketMap();
    final portal.publishers.Table moduleSource;
    final portal.publishers.ValueSource2 bandwidthPublisher;
    final portal.publishers.ValueSource2 statePublisher;
    final portal.publishers.ValueSource2 tierPublisher;
    final portal.publishers.ValueSource2 contextPublisher;
    private final portal.publishers.ValueSource2 parentContainer; 
    private final portal.publishers.Table formatter;
    private final SlotProtectionManager tracker;
    portal.publishers.ValueSource2 filterPublisher;
    final portal.publishers.ValueSource2 viewOptions;


    public ConnectionListPanel(ReportTableModel model, portal.publishers.ValueSource2 contextPublisher, portal.publishers.ValueSource2 parentPublisher, portal.publishers.Table formatter, SlotProtectionManager tracker, portal.publishers.ValueSource2 viewOptions) {
        final SlotProtectionManager tracker1;
        final portal.publishers.Table formatter1;
        portal.publishers.ValueSource2 parentPublisher1;
        ConnectionListPanel self;
        portal.publishers.PublishedValue2[] sources;

        new portal.ui.widgets.ShowingBinder();
        self = this;
        parentPublisher1 = parentPublisher;
        formatter1 = formatter;
        tracker1 = tracker;
        this.viewOptions = viewOptions;
        this.moduleSource = portal.publishers.TableFactory.createTable(model.getTable(), MibDefinitions.capabilityTable, BooleanBox.toBoolean(false));
        this.bandwidthPublisher = model.getInitialCount();
        this.statePublisher = model.getFlagCount();
        this.tierPublisher = model.getLimitCount();
        this.filterPublisher = model.getCachedState();
        this.contextPublisher = contextPublisher;
		parentContainer = parentPublisher1;
        this.formatter = formatter1;
        this.tracker = tracker1;

        // Gathers every publisher that buildRow and rebuildView read, plus the static
        // FILTER_SOURCE. The same array goes to the binder, together with a ModelRefreshTask, and
        // to TreeDialog.bind.
        layoutManager.bindAll(sources = new portal.publishers.PublishedValue2[] {moduleSource, bandwidthPublisher, statePublisher, tierPublisher, this.contextPublisher, FILTER_SOURCE, this.formatter, this.tracker, this.filterPublisher, this.viewOptions}, rootView, new ModelRefreshTask(self));
        TreeDialog.bind(rootView, sources);
    }

    /**
     * Stacks one row panel per element of connections in a single-column grid. isVisible is true
     * for the first modulation row, whose cells get only a left line, while later rows also get a
     * top line. isCollapsed is passed straight to buildRow. A null collection, meaning this
     * modulation has no rows at that bandwidth, returns an empty bordered panel so the grid stays
     * aligned.
     */
    private JPanel buildGroups(Container parent, Collection connections, boolean isCollapsed, boolean isVisible)
	{
        JPanel panel;
        boolean isFirst;

        isFirst = true;
        panel = new JPanel(new GridLayout(0, 1, 3, 0));
        panel.setBorder(BorderFactory.createMatteBorder(isVisible?0:1, 1, 0, 0, Color.GRAY));
        panel.setOpaque(false);
        
        if (connections == null)
        {
            return panel;
        }
        
        Iterator connections1 = connections.iterator();
        Component rendered;
        JPanel cellRenderer;
        portal.publishers.ValueTable row;
        do
        {
            if (!connections1.hasNext())
            {
                break;
            }
            row = (portal.publishers.ValueTable) connections1.next();
            rendered = cellRenderer = buildRow(parent, row, isCollapsed);
            // The first row gets padding only. Each later row also gets a gray line above it,
            // which separates it from the row before.
            if (isFirst)
            {
                isFirst = false;
                ((JPanel)(rendered)).setBorder(EMPTY_BORDER);
            }
            else
            {
                ((JComponent)rendered).setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY), EMPTY_BORDER));
            }
            panel.add(rendered);
        }
        while (true);

        return panel;
    }

    /**
     * Builds one focusable row panel on a FormLayout grid. It holds status icons, the bandwidth,
     * the capacity, an optional note and an optional warning. Mouse, focus and key handlers are
     * added only when the row is enabled or selected.
     */
    private JPanel buildRow(Container parent, portal.publishers.ValueTable row, boolean isCollapsed) {

        ActivePanel panel;
        JPanel panel1;
        boolean isSelected;
        final Color background;
        Color col3;

        isSelected = matchesFilter(row);

        // The row that matches the current selection gets a light blue background and, further
        // down, the keyboard focus.
        background = (isSelected?new Color(0xDCE4ED):Color.WHITE);
        panel = new ActivePanel(this, new FormLayout());
        panel.setFocusable(true);
        panel.setBackground(background);

        SignalType filter = (SignalType)row.getValue(MibDefinitions.capabilityModes);
        panel1 = new JPanel(new GridLayout(1, 1, 2, 2));
        panel1.setOpaque(false);

        if (((Boolean)row.getValue(MibDefinitions.capabilityObsolete)).booleanValue())
        {
            JLabel icon;
            (icon = new JLabel()).setIcon(Icons.WARNING.getIcon());
            panel1.add(icon);

            panel.setToolTipText(LocalizedText.obsoleteModemSetting.join(new String[0]));
        }

        // When the row's mode filter rejects the current context, the row gets the faded icon and
        // a new tooltip. If the row is also obsolete, that tooltip is a combined text that
        // replaces the obsolete one.
        if (!filter.matches((Mode)contextPublisher.getValue()))
        {
            JLabel timeLabel;
            (timeLabel = new JLabel()).setIcon(THROB_ICON);
            panel1.add(timeLabel);
            if (((Boolean)row.getValue(MibDefinitions.capabilityObsolete)).booleanValue())
            {
                panel.setToolTipText(LocalizedText.obsoleteModemSettingIncompatible.join(new String[0]));
            }
            else
            {
                panel.setToolTipText(MessageStrings.unsupportedModeTooltip.join(new String[0]));
            }
        }
        // Padding is added only when at least one icon was placed, so rows without icons take no
        // extra space.
        if (panel1.getComponents().length != 0)
        {
            panel1.setBorder(BorderFactory.createEmptyBorder(2, 2, 0, 0));
        }

        panel.add(panel1, new wmt.common.gui.utilities.GridConstraints(3, 0, (byte) 0).span(1, 2).anchorEast().build());

        ModulationType modulation = (ModulationType)row.getValue(MibDefinitions.capabilityModulation);
		// ADAPTIVE_2 rows get the license text attached through parentContainer, plus an extra
		// label in the top row that spans two columns.
		if (modulation == ModulationType.ADAPTIVE_2)
        {
            portal.ui.widgets.ShowingBinder.createWithText(parentContainer, panel, new StringBuffer().append(FeatureLicense.ADAPTIVE_MODULATION).append(MessageStrings.licenseSuffix.join(new String[0])).toString());
            panel.add(new JLabel(LocalizedText.upToAlt.join(new String[0])), new wmt.common.gui.utilities.GridConstraints(0, 0, (byte) 0).span(2, 1).build());
        }

        // The secondaryKey count is shown with a fixed unit; for example, a value of 100 gives
        // "100 Mbps".
        panel.add(new JLabel((new StringBuffer()).append(((IntHolder) row.getValue(ReportTableModel.secondaryKey)).intValue()).append(" Mbps").toString()), new wmt.common.gui.utilities.GridConstraints(0, 1, (byte) 0).build());
        
        JLabel capacityLabel;
        (capacityLabel = new JLabel()).setFont(PortalLookAndFeel.getSmallFont());

        CapacityType capacity;
        panel.add(capacityLabel, new wmt.common.gui.utilities.GridConstraints(1, 1, (byte) 0).fillX().build());
        // Capacities that pass isOperational show their display name. All others show a label
        // built from the minimum of the row's range, its mode filter and its rate.
        if (isOperational(capacity = (CapacityType) row.getValue(MibDefinitions.unityRmConfigCapabilityCapacity)))
        {
            capacityLabel.setText(capacity.getDisplay());
        }
        else
        {
            IntHolder bi = ReportTableModel.minOfRange(row);
            capacityLabel.setText(PortLabelOperator.formatLabel(formatter, bi, (SignalType)row.getValue(MibDefinitions.capabilityModes), ((IntHolder) row.getValue(MibDefinitions.capabilityRate)).intValue()));
        }
        // A non-empty note is wrapped in html tags, so the label renders it as HTML. A note that
        // is not a String prints a stack trace, and the row is then built without a note.
        try
        {
            String nameText;
            if ((nameText = (String) row.getValue(MibDefinitions.capabilityNote)).length() != 0)
            {
                panel.add(capacityLabel = new JLabel(new StringBuffer().append("<html>").append(nameText).append("</html>").toString()), new wmt.common.gui.utilities.GridConstraints(0, 3, (byte) 0).span(2, 1).build());
                capacityLabel.setFont(PortalLookAndFeel.getNoteFont());
                capacityLabel.setForeground(Color.DARK_GRAY);
            }
        }
        catch (ClassCastException ex)
        {
            ex.printStackTrace();
        }

        // isEnabled is the negation of isEnabledFor. So the block below runs exactly when the
        // modulation is an editable kind and the view options are valid.
        boolean isEnabled = !isEnabledFor(modulation, ((ConditionSpec) viewOptions.getValue()).isValid());
        if (!isEnabled)
        {
            JLabel label;
            label = new JLabel(((ConditionSpec) viewOptions.getValue()).getText());
            label.setFont(PortalLookAndFeel.getEmphasisFont());
            label.setIcon(Icons.WARNING.getIcon());
            panel.add(label, new wmt.common.gui.utilities.GridConstraints(0, 4, (byte) 0).span(2, 1).build());
            // That block dims every descendant, but the warning label keeps its own color unless
            // the row is selected. The panel is marked active only when it is selected, so
            // otherwise focusNearest skips it.
            col3 = isSelected?PortalLookAndFeel.DIMMED_TEXT:Color.LIGHT_GRAY;
            panel.setActive(isSelected);
            for (Component c : (List<Component>) ComponentUtils.descendants(panel))
            {
                if (c == label && !isSelected)
                {
                    continue;
                }
                c.setForeground(col3);
            }
        }
        // A spacer that fills vertically sits in the last grid row and keeps the content at the
        // top of a taller cell.
        panel.add(new SpacerPanel(), new wmt.common.gui.utilities.GridConstraints(0, 5, (byte) 0).fillY().build());
        // Rows that the warning block dimmed, and that are not selected, get no mouse, focus or
        // key handlers.
        if (isEnabled || isSelected )
        {
            panel.addMouseListener(new FocusOnClickHandler(this, panel, row));
            panel.addFocusListener(new FocusHighlighter(this, panel, background));
            panel.addKeyListener(new ListKeyNavigator(this, panel, row, parent));
        }
        if (isSelected)
        {
            // Focus is requested on a later turn of the event queue, after the panel has been
            // added to the grid. A request made now would reach a component that is not yet in the
            // hierarchy.
            SwingUtilities.invokeLater(new FocusRequester2(this, panel));
        }
        // When the bandwidth filter does not apply, the whole row is dimmed and given the
        // GROUP_TITLE tooltip.
        if (!isCollapsed)
        {
            applyTextColor(panel);
        }
        return panel;
    }

    /**
     * Sets the text color of every descendant to DIMMED_TEXT. It also replaces any tooltip set
     * earlier, such as the obsolete or unsupported ones, with GROUP_TITLE.
     */
    private static void applyTextColor(JPanel panel) {
        Component cmp;
        for (Iterator iterator = ComponentUtils.descendants(panel).iterator(); iterator.hasNext(); ) {
			(cmp = (Component)iterator.next()).setForeground(PortalLookAndFeel.DIMMED_TEXT);
			if (cmp instanceof JComponent) {
                    		((JComponent)(cmp)).setToolTipText(GROUP_TITLE);
			}
        }

    }

    /**
     * A row matches only when its bandwidth, modulation and capacity all equal the values in the
     * three selection publishers, compared with the publisher value's equals.
     */
    private boolean matchesFilter(portal.publishers.ValueTable row) {
        return ((IntHolder)bandwidthPublisher.getValue()).equals(row.getValue(MibDefinitions.unityRmConfigCapabilityBandwidth)) && ((ModulationType)statePublisher.getValue()).equals(row.getValue(MibDefinitions.capabilityModulation)) && ((CapacityType)tierPublisher.getValue()).equals(row.getValue(MibDefinitions.unityRmConfigCapabilityCapacity));
    }


    public final JComponent getComponent() {
        return rootView;
    }

	/**
	 * Puts the listener into contentList with 0 as the first argument. Listeners added here
	 * receive the event that selectConnection sends.
	 */
	@SuppressWarnings("unchecked")
    public final void setContent(Listener listener) {
        contentList.add(0, listener);
    }

    /**
     * Returns the component's position inside parent as a point used for ordering. Converting the
     * parent's origin into component coordinates gives the negated offset: a component at (40, 10)
     * yields (-40, -10). flipCoords multiplies by -1, giving (40, 10), and isFlipped swaps the
     * axes, giving (10, 40).
     */
    private static Point computeOffset(Component component, Container parent, boolean isFlipped, boolean flipCoords) {
        Point point = new Point(0, 0);
        int multiplier = (flipCoords?-1:1);
        Point transformedPoint = SwingUtilities.convertPoint(parent, point, component);
        if (isFlipped)
        {
            return new Point(multiplier * transformedPoint.y, multiplier * transformedPoint.x);
        }
        else
        {
            return new Point(multiplier * transformedPoint.x, multiplier * transformedPoint.y);
        }
    }

    /**
     * A capacity is operational when its code is below the code of etsi28MHz. oc3x1 and stm1PlusE1
     * are also accepted, whatever their codes.
     */
    public static boolean isOperational(CapacityType capacity) {
        return capacity.getCode() < CapacityType.etsi28MHz.getCode() || capacity == CapacityType.oc3x1 || capacity == CapacityType.stm1PlusE1;
    }

    /**
     * True only when the modulation is an editable kind and isTestMode is true. buildRow passes
     * ConditionSpec.isValid() as isTestMode.
     */
    public static boolean isEnabledFor(ModulationType modulation, boolean isTestMode) {
        return TabListBuilder.isEditableKind(modulation) && isTestMode;
    }

    /**
     * Rebuilds the table of capabilities: one row per modulation, one column per bandwidth.
     */
    static void rebuildView(ConnectionListPanel view) {
        // Everything is removed first, so a view that is not showing stays empty until a later
        // rebuild.
        view.rootView.removeAll();
        if (view.layoutManager.isShowing())
        {
            FormLayout layout = new FormLayout();
            JPanel body = new JPanel(layout);
            JPanel header = new JPanel(new ColumnHeaderLayout(layout, body));
            boolean hiddenObsolete = false;
            boolean hiddenUnsupported = false;
            // Because the set starts with the empty string, showCategory (size above 2) needs at
            // least two distinct non-empty categories, as in {"", "A", "B"}.
            Set categories = new HashSet<>();
            categories.add("");
            // Bandwidth columns follow Count's natural order, and modulation rows follow
            // ModulationComparator. byModulation maps each modulation to a map from bandwidth to
            // the rows of that cell.
            Set bandwidths = new TreeSet<>();
            Map byModulation = new TreeMap<>(new ModulationComparator());
            Iterator rows = IteratorUtil.iterator(portal.publishers.RefreshAction4.create(view.moduleSource));
            while (rows.hasNext())
            {
                portal.publishers.ValueTable row = (portal.publishers.ValueTable) rows.next();
                ModulationType modulation = (ModulationType) row.getValue(MibDefinitions.capabilityModulation);
                categories.add(ModulationInfo.of(modulation).getCategory());
                // Filtering applies only to rows that don't match the current selection, so the
                // selected row is always shown, even when it is obsolete or unsupported.
                if (!view.matchesFilter(row))
                {
                    boolean hidden = false;
                    // Obsolete rows are skipped unless the OBSOLETE_SETTINGS feature is enabled.
                    // The flag set here later picks the message shown for an empty grid.
                    if ((Boolean) row.getValue(MibDefinitions.capabilityObsolete) && !wmt.common.app.AppFeatures.isEnabled(wmt.common.app.Feature.OBSOLETE_SETTINGS))
                    {
                        hiddenObsolete = true;
                        continue;
                    }
                    // Rows whose mode filter rejects the current context are hidden, unless
                    // FILTER_SOURCE, the show-unsupported checkbox, is true.
                    if (!(Boolean) FILTER_SOURCE.getValue() && !((SignalType) row.getValue(MibDefinitions.capabilityModes)).matches((Mode) view.contextPublisher.getValue()))
                    {
                        hiddenUnsupported = true;
                        hidden = true;
                    }
                    if (((ConditionSpec) view.viewOptions.getValue()).isValid())
                    {
                        row.getValue(MibDefinitions.capabilityModulation);
                    }
                    if (hidden)
                    {
                        continue;
                    }
                }
                Map byBandwidth;
                if ((byBandwidth = (Map) byModulation.get(modulation)) == null)
                {
                    byBandwidth = new TreeMap<>();
                    byModulation.put(modulation, byBandwidth);
                }
                IntHolder bandwidth = (IntHolder) row.getValue(MibDefinitions.unityRmConfigCapabilityBandwidth);
                bandwidths.add(bandwidth);
                Set cellRows;
                if ((cellRows = (Set) byBandwidth.get(bandwidth)) == null)
                {
                    // Rows in a cell are ordered by secondaryKey, then modulation, then
                    // capabilityOrder. A row that compares equal to one already in the set is not
                    // added.
                    cellRows = new TreeSet<>(new portal.publishers.ColumnComparator(ReportTableModel.secondaryKey, MibDefinitions.capabilityModulation, MibDefinitions.capabilityOrder));
                    byBandwidth.put(bandwidth, cellRows);
                }
                cellRows.add(row);
            }
            boolean showCategory = categories.size() > 2;
            int rowIndex = 0;
            int column = 0;
            JLabel message = null;
            // The message appears only when no row survived the filters. Both flags together take
            // precedence over either one alone, and with neither flag set a plain no-capabilities
            // text is used.
            if (bandwidths.isEmpty())
            {
                message = new JLabel("", SwingConstants.LEFT);
                if (hiddenUnsupported && hiddenObsolete)
                {
                    message.setText(MessageStrings.noCapabilitiesHidden.join(new String[0]));
                }
                else if (hiddenUnsupported)
                {
                    message.setText(LocalizedText.noCapabilitiesUnsupported.join(new String[0]));
                }
                else if (hiddenObsolete)
                {
                    message.setText(MessageStrings.noCapabilitiesObsolete.join(new String[0]));
                }
                else
                {
                    message.setText(LocalizedText.noCapabilities.join(new String[0]));
                }
            }
            JLabel modulationHeader;
            (modulationHeader = new JLabel(MessageStrings.modulationHeader.join(new String[0]), SwingConstants.CENTER)).setVisible(!byModulation.isEmpty());
            modulationHeader.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY), EMPTY_BORDER));
            // column counts header columns so that bandwidth headers line up with body cells.
            // Modulation is column 0, category is column 1 when shown, and bandwidths start at
            // column 1 or 2.
            column++;
            header.add(modulationHeader, ColumnConstraints.forColumn(0));
            CompoundBorder border = BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 1, 1, 0, Color.GRAY), EMPTY_BORDER);
            if (showCategory)
            {
                JLabel categoryHeader;
                (categoryHeader = new JLabel(MessageStrings.categoryHeader.join(new String[0]), SwingConstants.CENTER)).setBorder(border);
                column++;
                header.add(categoryHeader, ColumnConstraints.forColumn(1));
            }
            for (IntHolder bandwidth : (Set<IntHolder>) bandwidths)
            {
                JLabel bandwidthHeader;
                (bandwidthHeader = new JLabel(BandwidthFormat.format(bandwidth), SwingConstants.CENTER)).setBorder(border);
                header.add(bandwidthHeader, ColumnConstraints.forColumn(column++));
            }
            // Body rows start at 1. The header is a separate panel, laid out against the same
            // FormLayout.
            rowIndex++;
            boolean first = true;
            for (ModulationType modulation : (Set<ModulationType>) byModulation.keySet())
            {
                int cell = 0;
                ModulationInfo info = ModulationInfo.of(modulation);
                // Only the first modulation row leaves out the top separator line.
                JLabel nameLabel;
                (nameLabel = new JLabel(info.getName())).setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(first ? 0 : 1, 0, 0, 0, Color.GRAY), EMPTY_BORDER));
                cell++;
                body.add(nameLabel, new wmt.common.gui.utilities.GridConstraints(0, rowIndex, (byte) 0).fill().anchorWest().weightX().build());
                if (showCategory)
                {
                    JLabel categoryLabel;
                    (categoryLabel = new JLabel(info.getCategory())).setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(first ? 0 : 1, 1, 0, 0, Color.GRAY), EMPTY_BORDER));
                    cell++;
                    body.add(categoryLabel, new wmt.common.gui.utilities.GridConstraints(1, rowIndex, (byte) 0).fill().build());
                }
                Map byBandwidth = (Map) byModulation.get(modulation);
                for (IntHolder bandwidth : (Set<IntHolder>) bandwidths)
                {
                    // cellRows is null when this modulation has no row at that bandwidth, and
                    // buildGroups then returns an empty bordered panel.
                    Set cellRows = (Set) byBandwidth.get(bandwidth);
                    // applies comes from the bandwidth filter and reaches buildRow as isCollapsed.
                    // When it is false, every row in the cell is dimmed.
                    boolean applies = ((ObjectFilter) view.filterPublisher.getValue()).applies(bandwidth);
                    ManagedPanel cellPanel;
                    (cellPanel = new ManagedPanel(new GridLayout(1, 0))).setBackground(Color.WHITE);
                    cellPanel.setOpaque(true);
                    cellPanel.add(view.buildGroups(body, cellRows, applies, first));
                    body.add(cellPanel, new wmt.common.gui.utilities.GridConstraints(cell++, rowIndex, (byte) 0).fill().build());
                }
                first = false;
                rowIndex++;
            }
            JScrollPane scrollPane;
            (scrollPane = new JScrollPane(body)).setColumnHeaderView(header);
            if (message != null)
            {
                view.rootView.add(message, BorderLayout.NORTH);
            }
            view.rootView.add(scrollPane, BorderLayout.CENTER);
            // The checkbox label includes the current context value, and the checkbox is bound to
            // the shared FILTER_SOURCE.
            portal.ui.widgets.CheckBoxField filterToggle;
            (filterToggle = new portal.ui.widgets.CheckBoxField(new StringBuffer().append(LocalizedText.showUnsupportedPrefix.join(new String[0])).append(" ").append(view.contextPublisher.getValue()).append(MessageStrings.showUnsupportedSuffix.join(new String[0])).toString(), (String) null)).bind(FILTER_SOURCE);
            filterToggle.setMnemonicChar('S');
            filterToggle.getComponent().setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));
            view.rootView.add(filterToggle.getComponent(), BorderLayout.SOUTH);
            Dimension bodySize = body.getPreferredSize();
            Dimension headerSize = header.getPreferredSize();
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            // The minimum size is the content size, capped at three quarters of the screen. The
            // integer division happens first, so a 1366-pixel width gives 1366 / 4 * 3 = 1023.
            int width = Math.min(bodySize.width + scrollPane.getInsets().left + scrollPane.getInsets().right, screenSize.width / 4 * 3);
            int height = Math.min(bodySize.height + scrollPane.getInsets().bottom + scrollPane.getInsets().top + headerSize.height, screenSize.height / 4 * 3);
            scrollPane.setMinimumSize(new Dimension(width, height));
            body.setMinimumSize(bodySize);
            // revalidate is needed because components were replaced after the panel may already
            // have been laid out.
            view.rootView.revalidate();
        }
    }

    /**
     * Copies the row's bandwidth, modulation and capacity into the three selection publishers that
     * matchesFilter reads. It then sends a SelectionChangedEvent to the listeners in contentList.
     */
    static void selectConnection(ConnectionListPanel view, portal.publishers.ValueTable row) {
        view.bandwidthPublisher.setValue(row.getValue(MibDefinitions.unityRmConfigCapabilityBandwidth));
        view.statePublisher.setValue(row.getValue(MibDefinitions.capabilityModulation));
        view.tierPublisher.setValue(row.getValue(MibDefinitions.unityRmConfigCapabilityCapacity));
        view.contentList.dispatch(new SelectionChangedEvent());
    }

    /**
     * Moves the focus to the next active row after the given one, wrapping around to the first.
     */
    static void focusNearest(ConnectionListPanel view, Container parent, JPanel panel, boolean isFlipped, boolean flipCoords) {
        // Candidates are the other active row panels, keyed by offset and ordered by
        // PointComparator. When two panels have keys that are equal under that comparator, only
        // the later one is kept.
        TreeMap candidates = new TreeMap<>(new PointComparator(view));
        Point origin = computeOffset(panel, parent, isFlipped, flipCoords);
        for (Component component : (List<Component>) ComponentUtils.descendants(parent))
        {
            if (component instanceof ActivePanel && component != panel && ((ActivePanel) component).getActive())
            {
                candidates.put(computeOffset(component, parent, isFlipped, flipCoords), component);
            }
        }
        if (!candidates.isEmpty())
        {
            SortedMap following;
            Point target;
            // tailMap holds the keys not below the origin, and when none follow, focus wraps
            // around to the first candidate. When there is no other active panel, nothing happens.
            if ((following = candidates.tailMap(origin)).isEmpty())
            {
                target = (Point) candidates.firstKey();
            }
            else
            {
                target = (Point) following.firstKey();
            }
            ((Component) candidates.get(target)).requestFocus();
        }
    }

    /**
     * Header cell constraints: each header sits in row 0 of its column and fills its cell, so it
     * lines up with the body cells of the same column.
     */
    static final class ColumnConstraints
    {
        private ColumnConstraints()
        {
        }

        static GridBagConstraints forColumn(int column)
        {
            GridBagConstraints constraints = new GridBagConstraints();
            constraints.gridx = column;
            constraints.gridy = 0;
            constraints.fill = GridBagConstraints.BOTH;
            return constraints;
        }
    }

    /**
     * Shows a channel bandwidth, held in kHz, in MHz: 7000 gives "7 MHz" and 3500 "3.5 MHz".
     */
    static final class BandwidthFormat
    {
        private BandwidthFormat()
        {
        }

        static String format(IntHolder bandwidth)
        {
            BigDecimal mhz = BigDecimal.valueOf(bandwidth.intValue()).movePointLeft(3);
            mhz = mhz.signum() == 0 ? BigDecimal.ZERO : mhz.stripTrailingZeros();
            return mhz.toPlainString() + " MHz";
        }
    }

    /**
     * One way to walk rows handed over as an iterator, a collection or an array.
     */
    static final class IteratorUtil
    {
        private IteratorUtil()
        {
        }

        static Iterator iterator(Object rows)
        {
            if (rows instanceof Iterator)
            {
                return (Iterator) rows;
            }
            if (rows instanceof Object[])
            {
                return Arrays.asList((Object[]) rows).iterator();
            }
            return ((Collection) rows).iterator();
        }
    }
}
