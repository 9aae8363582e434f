/*
 * Builds the Ethernet diagnostics view: a scheduled grid inside root, with an optional scroll pane
 * and a toolbar legend. populate wires the published data. One binder refreshes the legend from
 * error and info key sources. Another rebuilds the grid from the settings, values and
 * selected-port scalars built over the scope's port table. A list of drawing operations is then
 * handed to the row helper. Package-level fields are read directly by ChannelLabelUpdater and
 * ChannelPanelUpdater.
 */
package portal.diagnostics.ethernet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import portal.config.ethernet.ce.CePortAndChannelTable.CePortConfigTable;
import portal.config.ethernet.ce.PortConfigFactory;
import portal.config.ethernet.ce.PortRangeConfig;
import portal.config.ethernet.ce.PortTables;
import portal.publishers.FunctionPublisher;
import portal.publishers.Observable;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue2;
import portal.publishers.RowList2;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

import unnamed.ColorShades;
import unnamed.ColorStyles;
import unnamed.ConnectorType;
import unnamed.FlashingColorSource;
import unnamed.PanelProvider;
import unnamed.Scheduler;
import unnamed.Scope;
import unnamed.ConnectorStyle;
import unnamed.ShapePanel;
import unnamed.Slot;
import unnamed.StateSelector;
import unnamed.StateSource;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class EthernetPanel implements PanelProvider {
    final Scheduler scheduler = new Scheduler(120, 2);
    final ShapePanel grid = new ShapePanel(this.scheduler);
    final JPanel root = new JPanel(new BorderLayout());
    final ShowingBinder mainBinder = new ShowingBinder();
    private final DeviceListBinder rowHelper = new DeviceListBinder(this.grid);
    private final StateSource portState;
    private final StateSource sourceState;
    /**
     * Set to true in the constructor whatever the caller passes, so pairing in ChannelPanelUpdater
     * depends only on slot kind and holder presence.
     */
    final boolean grouped;
    final ConnectorStyle session;
    final int channel;
    final JPanel toolbar = new JPanel(new FlowLayout());
    final ShowingBinder valueBinder = new ShowingBinder();
    final FlashingColorSource parentUnit;
    final boolean advanced;
    /**
     * Line palette for the second ConnectionLinesOperation.
     */
    private static final Color[] colors = {new Color(15511065), new Color(2472174), new Color(13439359), new Color(0), new Color(2741111), new Color(8921855), ColorShades.lighten(Color.red, 0.5d)};
    /**
     * Four tones, cycled by addColorSwatch and passed to PortColorOperation.
     */
    private static final Color[] tones = {Color.GREEN.brighter(), Color.BLUE.brighter(), Color.RED.brighter(), Color.YELLOW.brighter()};

    public EthernetPanel(FlashingColorSource parentUnit, StateSource portState, StateSource sourceState, ConnectorStyle session, boolean flag, boolean scrollable, int channel, boolean advanced) {
        this.parentUnit = parentUnit;
        this.portState = portState;
        this.sourceState = sourceState;
        this.session = session;
        this.grouped = true;
        this.channel = channel;
        this.advanced = advanced;
        this.grid.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        // Scrollable wraps the grid in a JScrollPane; either way the grid fills root's centre.
        if (scrollable) {
            this.root.add(new JScrollPane(this.grid), "Center");
        } else {
            this.root.add(this.grid, "Center");
        }
    }

    public final void runLater(Runnable runnable) {
        // The runnable is registered as the grid's click handler.
        this.grid.onClick(runnable);
    }

    /**
     * Must run once per scope before the view shows data; later refreshes arrive through the two
     * binders.
     */
    public final void populate(Scope scope) {
        ValueSource2 errorSource = PortConfigFactory.createKeyValueSource(scope);
        ValueSource2 infoSource = PortRangeConfig.createKeySource(scope);
        this.valueBinder.bindAll(new Observable[]{errorSource, infoSource}, this.root, new ChannelLabelUpdater(this, errorSource, infoSource));
        // Settings and values select from the same port-table rows, each through its own state
        // source, so they share keys.
        CePortConfigTable portTable = PortTables.forScope(scope.withSyncFlag());
        RowList2 rows = new RowList2(portTable, PortTables.DEFAULT_COLUMN);
        OperationScalar settings = new OperationScalar(new StateSelector(rows, this.portState));
        OperationScalar values = new OperationScalar(new StateSelector(rows, this.sourceState));
        // The selected port is recomputed from the port table by PortFinder.
        FunctionPublisher selectedPort = new FunctionPublisher(new PortFinder(this, portTable), portTable);
        // The grid binder refreshes ChannelPanelUpdater when any of the three scalars changes.
        this.mainBinder.bindAll(new PublishedValue2[]{values, settings, selectedPort}, this.grid, new ChannelPanelUpdater(this, settings, selectedPort, values, scope));
        List operations = new ArrayList();
        operations.add(new ComparisonOperation(settings, values, this.session, scope));
        // The gray connection lines are drawn for the scope's wrapped manager; the coloured ones
        // below use the scope itself.
        operations.add(new ConnectionLinesOperation(settings, scope.wrapManager(), this.session, ColorStyles.grayStyle.getColor(), ColorStyles.grayStyle.getColor()));
        operations.add(new ConnectionLinesOperation(settings, scope, this.session, PortalLookAndFeel.defaultLineStyle, colors));
        operations.add(new PortColorOperation(settings, values, scope, this.session, tones));
        this.rowHelper.applyList(OperationScalar.wrapAll(operations));
    }

    protected static boolean containsChannel(ConnectorType connectorType, Set set) {
        // Returns true on the first slot of that kind and false for an empty set.
        for (Slot slot : (Set<Slot>) set) {
            if (slot.getKind() == connectorType) {
                return true;
            }
        }
        return false;
    }

    public final JPanel getPanel() {
        return this.root;
    }

    // Adds a translucent swatch in the next tone and returns the following index
    public final int addColorSwatch(int index, int number) {
        int i = index + 1;
        // The modulo wraps the tone, so index 5 picks tones[1]; each swatch has an alpha of 32 out
        // of 255.
        Color color = tones[index % tones.length];
        toolbar.add(new ColorSwatch(new Color(color.getRed(), color.getGreen(), color.getBlue(), 32)));
        return i;
    }

    public static ValueSource2 combine(ValueSource2 source1, ValueSource2 source2) {
        // The result republishes whenever either source changes, through MapAugmenter.
        return FunctionPublisher.of(new MapAugmenter(source1, source2), source1, source2);
    }
}
