package unnamed;

import portal.publishers.CellEvaluator;
import portal.publishers.Column;
import portal.publishers.NamedColumn;
import portal.publishers.OverrideTable;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import wmt.common.components.VlanMode;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * The VLAN port settings table: a row for each port or channel, with its slot, name, VLAN mode,
 * VLAN id, default priority, membership and duplex, the port's link and admin state, and the
 * terminal's VLAN protection mode that decides which settings are locked.
 */
public final class ConfigPublisherModel
{
    /** The row's slot, read from its instance. */
    public static final Column ifIndexFlag = new NamedColumn("if_index", false);
    public static final Column ifNameFlag = MibDefinitions.portName;
    /** The port's VLAN mode: its frame handling from the radio, its tagging from the protection mode. */
    public static final Column vlanPortModeFlag = new NamedColumn("vlan_port_mode", true);
    /** The port's VLAN id. */
    public static final Column enabledFlag = MibDefinitions.portVlanId;
    /** The port's default priority. */
    public static final Column speedFlag = MibDefinitions.portDefaultPriority;
    public static final Column membershipFlag = MibDefinitions.vlanMembers;
    public static final Column duplexFlag = MibDefinitions.portDuplex;
    /** The terminal's VLAN protection mode, the same in every row. */
    public static final Column statusFlag = new NamedColumn("vlan_protection_mode", false);
    /** Whether the port's link is up. */
    public static final Column operFlag = new NamedColumn("oper_up", false);
    /** Whether the port is administratively up. */
    public static final Column adminFlag = new NamedColumn("admin_up", false);
    /** Whether the row is a channel, which only carries untagged frames. */
    public static final Column extraFlag = new NamedColumn("channel", false);

    /** The state code of a port that is up. */
    private static final int UP = 1;

    private ConfigPublisherModel()
    {
    }

    public static Table create(Scope scope)
    {
        ObjectDef[] fields = new ObjectDef[] {
            MibDefinitions.portName, MibDefinitions.portMode, MibDefinitions.portVlanId,
            MibDefinitions.portDefaultPriority, MibDefinitions.vlanMembers, MibDefinitions.portDuplex,
            MibDefinitions.portState, MibDefinitions.portAdminState
        };
        OverrideTable table = new OverrideTable(scope.queryList(fields));
        table.putOverride(ifIndexFlag, new SlotCell());
        table.putOverride(statusFlag, new ModeCell(VlanChooser.createPublisher(scope)));
        table.putOverride(vlanPortModeFlag, new VlanModeCell());
        table.putOverride(operFlag, new UpCell(MibDefinitions.portState));
        table.putOverride(adminFlag, new UpCell(MibDefinitions.portAdminState));
        table.putOverride(extraFlag, new ChannelCell());
        return table;
    }

    /** The row's slot. */
    static final class SlotCell implements CellEvaluator
    {
        public final Object evaluate(ValueTable row)
        {
            return Slot.fromKey((DottedValue) row.getValue(Table.instanceColumn));
        }

        public final boolean assign(ValueTable row, Object value)
        {
            return false;
        }
    }

    /** The protection mode the terminal's VLAN setup publishes. */
    static final class ModeCell implements CellEvaluator
    {
        private final ValueSource2 mode;

        ModeCell(ValueSource2 mode)
        {
            this.mode = mode;
        }

        public final Object evaluate(ValueTable row)
        {
            return mode.getValue();
        }

        public final boolean assign(ValueTable row, Object value)
        {
            return false;
        }
    }

    /**
     * The VLAN mode of the port's frame handling (the radio's port mode) in the tagging the
     * protection mode gives the port; writing a mode writes its frame handling.
     */
    static final class VlanModeCell implements CellEvaluator
    {
        public final Object evaluate(ValueTable row)
        {
            DisplayOption2 kind = (DisplayOption2) DisplayOption2.DEFAULT_OPTION.lookupOrFallback(((Number) row.getValue(MibDefinitions.portMode)).intValue());
            VlanMode portMode = ((ProtectionMode) row.getValue(statusFlag)).findElement(((Slot) row.getValue(ifIndexFlag)).getNumber());
            return VlanMode.find(kind, portMode == null ? VlanMode.DEFAULT.getCategory() : portMode.getCategory());
        }

        public final boolean assign(ValueTable row, Object value)
        {
            return row.setValue(MibDefinitions.portMode, new Integer(((VlanMode) value).getKind().getCode()));
        }
    }

    /** Whether a state column of the row holds the up code. */
    static final class UpCell implements CellEvaluator
    {
        private final Column state;

        UpCell(Column state)
        {
            this.state = state;
        }

        public final Object evaluate(ValueTable row)
        {
            Object value = row.getValue(state);
            return Boolean.valueOf(value instanceof Number && ((Number) value).intValue() == UP
                    || value instanceof EnumBase && ((EnumBase) value).getCode() == UP);
        }

        public final boolean assign(ValueTable row, Object value)
        {
            return false;
        }
    }

    /** Whether the row's slot is a channel. */
    static final class ChannelCell implements CellEvaluator
    {
        public final Object evaluate(ValueTable row)
        {
            return Boolean.valueOf(((Slot) row.getValue(ifIndexFlag)).isChannel());
        }

        public final boolean assign(ValueTable row, Object value)
        {
            return false;
        }
    }
}
