/*
 * Builds the MAC address diagnostics table. Port rows are combined by an outer join with
 * VID/status data and with MAC address rows grouped by address and the editable flag. The result
 * is shown through a Callback with a fixed column set: port, name, VID, status, editable flag, a
 * time-table column over address/sc/rd, three icon columns, and two two-state icon columns for
 * port link and loopback. All setup happens in the constructor, and getComponent only returns the
 * Callback's component. A MacAddressRowFilter tied to the time-table column hides MAC rows whose
 * rd and address are both 0.
 */
package portal.diagnostics.ncm.ethernet;

import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.NamedColumn;
import portal.publishers.Table;
import portal.ui.widgets.ComponentProvider;

import unnamed.Callback;
import unnamed.EditableTableCell;
import unnamed.IconTableColumn;
import unnamed.JoinedTable;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.PortColumns;
import unnamed.RenderedColumn2;
import unnamed.AlwaysAcceptFilter2;
import unnamed.ColumnDescriptor;
import unnamed.Scope;
import unnamed.TimeTable;

import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;

import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefinitions;
import syviza.definition.VariantAO;

public final class MacAddressTablePanel implements ComponentProvider {
    private static final Column vidKey = ObjectDefinitions.macVid;
    private static final Column statusKey = ObjectDefinitions.macStatus;
    private static final Column scKey = new NamedColumn("sc", false);
    /**
     * rdKey and addressKey are package-visible because MacAddressRowFilter reads these columns
     * from each row.
     */
    static final Column rdKey = new NamedColumn("rd", false);
    static final Column addressKey = ObjectDefinitions.macAddress;
    /**
     * Serves both as the second grouping column of the MAC rows and as a displayed column.
     */
    private static final Column editableFlag = new NamedColumn(true);
    /**
     * Owns the joined table, every column and the row filter; getComponent returns its component.
     */
    private final Callback tablePanel;

    public MacAddressTablePanel(Scope scope) {
        this.tablePanel = new Callback();
        Table firstTable = PortColumns.createTable(scope);
        Table secondTable = scope.queryCombined(ObjectDefinitions.macVid, ObjectDefinitions.macStatus);
        // Source rows start from the distinct MAC addresses that PortMembersKeyProvider returns,
        // and carry the sc, address and rd columns.
        Table joinedSource = JoinedTable.createFromSource(scope, new PortMembersKeyProvider(), scKey, addressKey, rdKey);
        // The MAC rows are grouped by address and editableFlag before being joined with the port
        // table and the VID/status table.
        Table result = JoinedTable.outerJoin(firstTable, secondTable, JoinedTable.groupBy(joinedSource, addressKey, editableFlag));
        this.tablePanel.setTable(result);
        new ConstantValue(Arrays.asList(new VariantAO[]{VariantAO.basic, VariantAO.modularExtended, VariantAO.modular, VariantAO.standard}), (byte) 0);
        new ConstantValue(new MemberPortFilter(this), (byte) 0);
        EditableTableCell vidCell;
        (vidCell = new EditableTableCell(Messages.portHeader.format(new String[0]), PortColumns.portKey)).withSort(20, false);
        this.tablePanel.addColumn(vidCell);
        this.tablePanel.addColumn(new EditableTableCell(LocalizedText.nameTitle.format(new String[0]), ObjectDefinitions.portName, false, new AlwaysAcceptFilter2()));
        this.tablePanel.addColumn(new RenderedColumn2(Messages.vidHeader, vidKey).withSort(20, false));
        this.tablePanel.addColumn(new RenderedColumn2(Messages.statusHeader, statusKey).withSort(20, false));
        this.tablePanel.addColumn(new RenderedColumn2(Messages.editableHeader.format(new String[0]), editableFlag).withSort(10, false));
        // This instance is kept in a local because the row filter compares row keys against its
        // key; a separately built TimeTable would not be the one added to the panel.
        TimeTable timeTable = new TimeTable(Messages.editableHeader.format(new String[0]), addressKey, scKey, rdKey);
        this.tablePanel.addColumn(timeTable);
        this.tablePanel.addColumn(new IconTableColumn(Messages.iconHeader.format(new String[0]), PortColumns.iconKey), 70, ConstantValue.none);
        this.tablePanel.addColumn(new IconTableColumn(LocalizedText.speed.format(new String[0]), PortColumns.speedKey), 70, ConstantValue.none);
        this.tablePanel.addColumn(new IconTableColumn("MdiX", PortColumns.mdixKey), 70, ConstantValue.none);
        Callback callback = this.tablePanel;
        String portUpName = LocalizedText.portUp.format(new String[0]);
        ObjectDef portUpDef = ObjectDefinitions.portUp;
        IconResource upSource = Icons.up;
        ImageIcon upIcon = upSource.getIcon(this, false);
        String portLinkUpName = LocalizedText.portLinkUp.format(new String[0]);
        IconResource downSource = Icons.down;
        // The port-up column pairs the up icon with the link-up label and the down icon with the
        // link-down label, then gets the default sort through withDefaultSort.
        callback.addColumn(withDefaultSort(new RenderedColumn2(portUpName, portUpDef, false, upIcon, portLinkUpName, downSource.getIcon(this, false), LocalizedText.portLinkDown.format(new String[0]))));
        Callback callback1 = this.tablePanel;
        String resolvedName = LocalizedText.resolved.format(new String[0]);
        ObjectDef ifLoopbackDef = ObjectDefinitions.ifLoopback;
        IconResource rxSource = Icons.rx;
        ImageIcon rxIcon = rxSource.getIcon(this, false);
        String txName = Messages.resolvedOnLabel.format(new String[0]);
        IconResource txSource = Icons.tx;
        // The loopback column follows the same pattern, using rx/tx icons and the resolved on/off
        // labels.
        callback1.addColumn(withDefaultSort(new RenderedColumn2(resolvedName, ifLoopbackDef, false, rxIcon, txName, txSource.getIcon(this, false), Messages.resolvedOffLabel.format(new String[0]))));
        // The filter receives the same TimeTable that was added as a column above, so hiding
        // applies to that column's rows.
        this.tablePanel.setRowFilter(new MacAddressRowFilter(this, timeTable));
    }

    public final JComponent getComponent() {
        return tablePanel.getComponent();
    }

    /**
     * Applies withSort(0, false) and returns the same column, so the call can sit inside
     * addColumn.
     */
    private static ColumnDescriptor withDefaultSort(ColumnDescriptor column) {
        column.withSort(0, false);
        return column;
    }
}
