/*
 * Builds a port table panel. The no-argument constructor creates a data-entry table with its
 * column definitions and a ValueFilter, and places it in a BorderLayout panel. The Scope
 * constructor then fills in the data: for each base port from PortTableFactory it maps the key
 * columns and tertiaryPublisher to that port's values, and joins those maps with two scope tables
 * in a CompositeTable2.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import portal.publishers.Column;
import portal.publishers.CompositeTable2;
import portal.publishers.ConstantValue;
import portal.publishers.NamedColumn;
import portal.publishers.Table;
import syviza.definition.MibDefinitions;

public final class SettingsPanel8
    implements PanelProvider
{
    /**
     * These NamedColumn objects are the keys of the per-port maps and the column keys of the
     * cells, so the same static instances must be used in both places.
     */
    private static final Column limitKey = new NamedColumn(false);
    private static final Column labelKey = new NamedColumn(false);
    static final Column enabledKey = new NamedColumn(true);
    private JPanel panel;
    private final Callback rowTable;

    public SettingsPanel8()
    {
        panel = new JPanel(new BorderLayout());
        rowTable = new PlaceholderDataEntry(this, null, null, false, 0);
        rowTable.addColumn((new EditableTableCell(Messages.alarmColumn.join(new String[0]), limitKey, false)).withWidth(37, false));
        rowTable.addColumn((new EditableTableCell(Messages.outdoorColumn.join(new String[0]), labelKey, false)).withWidth(80, false));
        rowTable.addColumn((new RenderedColumn2(Messages.loadColumn.join(new String[0]), enabledKey, true)).withWidth(56, false));
        rowTable.addColumn((new EditableTableCell(LocalizedText.nameTitle.join(new String[0]), ProtocolPublishers.defaultPublisher, true, true)).withWidth(200, true));
        rowTable.addColumn((new RenderedColumn2(Messages.securityColumn.join(new String[0]), MibDefinitions.securityModeDef, true)).withWidth(100, false));
        rowTable.addColumn((new DecimalColumnEditor(Messages.seenColumn.join(new String[0]), MibDefinitions.seenDef, 0, 255)).withWidth(100, false));
        // tertiaryPublisher is added as a column directly and is also the key of each port's rows
        // in the maps below.
        rowTable.addColumn(PublisherConstants.tertiaryPublisher);
        rowTable.setFilter(new ValueFilter(this));
        panel.add(rowTable.getComponent(), "Center");
    }

    public SettingsPanel8(Scope scope)
    {
        // Calls this() first, so the columns and filter exist before the data sources are added
        // with further addColumn calls.
        this();
        PortTableFactory porttablefactory;
        ViewModel ports[];
        // One map per base port, with the array sized from getBasePorts; with no ports, the model
        // gets an empty array.
        Map amap[] = new Map[(ports = (porttablefactory = PortTableFactory.fromScope(scope)).getBasePorts()).length];
        for(int i = 0; i < ports.length; i++)
        {
            HashMap hashmap;
            amap[i] = hashmap = new HashMap();
            // The port label is wrapped in a ConstantValue, while the other entries are the port's
            // own objects.
            hashmap.put(limitKey, new ConstantValue(ports[i].getLabel(), (byte)0));
            hashmap.put(labelKey, ports[i].getFooter());
            hashmap.put(enabledKey, ports[i].getToggle());
            hashmap.put(PublisherConstants.tertiaryPublisher, ports[i].getRows());
        }

        MultiMapTableModel mapmodel = new MultiMapTableModel(amap);
        Table table1 = EthernetPortBindings.buildPortMode(scope);
        Table table2 = ProtocolPublishers.gatedPublisher(scope);
        rowTable.addColumn(new CompositeTable2(mapmodel, table1, table2));
        // The base count is wrapped once as a constant, so it is fixed when the panel is built.
        rowTable.addColumn(new ConstantValue(porttablefactory.getBaseCount()));
    }

    public final JPanel getPanel()
    {
        return panel;
    }
}
