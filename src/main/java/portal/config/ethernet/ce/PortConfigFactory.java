package portal.config.ethernet.ce;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.OverrideTable;
import portal.publishers.RowList2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.CollectionUtils;
import unnamed.Scope;
import unnamed.ValueSet;

import syviza.definition.MibObjects;
import syviza.definition.ObjectDef;
import syviza.definition.TrunkType;

/**
 * The port tables and sources of the Ethernet configuration that the configuration loader and
 * the port screens start from: the port key and configuration rows, the port data rows, the port
 * rows with their group sets, the port groups, and the kind of each port group.
 */
public final class PortConfigFactory {
  /** The port a row belongs to. */
  public static final Column portColumn = PortConfigFactory2.portColumn;

  /** The port groups a port row is in, the column the group rules are read from. */
  public static final Column DEFAULT_COLUMN = PortRangeConfig.GROUP_COLUMN;

  /** The kind of a port group, a TrunkType. */
  static final Column groupKind = new NamedColumn("GROUP_KIND", true);

  private PortConfigFactory() {
  }

  /** The column that port rows are keyed by. */
  public static Column getPortKey() {
    return portColumn;
  }

  public static CePortAndChannelTable.PortKeyTable createPortKeyTable(Scope scope) {
    return PortConfigFactory2.getPortKeyTable(scope);
  }

  public static CePortAndChannelTable.CePortConfigTable createPortConfigTable(Scope scope) {
    return PortConfigFactory2.getPortConfigTable(scope);
  }

  /** The port data rows: keys, settings, queues and counters of each port. */
  public static Table createDetailTable(Scope scope) {
    return PortConfigFactory2.getPortDataSource(scope);
  }

  /** The port and channel rows with their group sets, which the loader puts in order. */
  public static Table createNameTable(Scope scope) {
    return PortRangeConfig.createPortTable(scope, true);
  }

  /** The port and channel rows with their group sets, which the group rules are built on. */
  public static Table createRowTable(Scope scope) {
    return PortRangeConfig.createPortTable(scope, true);
  }

  /** The groups of the scope's ports, each a list of ports. */
  public static ValueSource2 createKeyValueSource(Scope scope) {
    return PortRangeConfig.createValueSource(scope, false);
  }

  /** The ports of each port group, a Map from the group number to the set of its ports. */
  public static ValueSource2 createNamedSource(Scope scope) {
    Table table = PortRangeConfig.createPortTable(scope, true);
    return new FunctionPublisher(new GroupMembers(table), table);
  }

  /** The kind of each port group, row n - 1 for group n. */
  public static RowList2 createMemberSource(Scope scope) {
    OverrideTable table = new OverrideTable(scope.createTable(new ObjectDef[] {MibObjects.portGroupType}));
    table.putNumeric(groupKind, MibObjects.portGroupType, TrunkType.trunkType);
    return new RowList2(table, groupKind);
  }

  /** Collects the ports of each group number from the rows' group sets. */
  static final class GroupMembers implements Evaluator2 {
    private final Table table;

    GroupMembers(Table table) {
      this.table = table;
    }

    public final Object evaluate(ValueSource2[] operands) {
      Map groups = new TreeMap();
      for (int row = 0; row < this.table.getRowCount(); row++) {
        Object port = this.table.getValue(row, portColumn);
        SortedSet sets = (SortedSet) this.table.getValue(row, PortRangeConfig.GROUP_COLUMN);
        if (port == null || sets == null) {
          continue;
        }
        for (Iterator numbers = ValueSet.values(sets).iterator(); numbers.hasNext();) {
          ((Set) CollectionUtils.putIfAbsent(groups, numbers.next(), new TreeSet())).add(port);
        }
      }
      return groups;
    }
  }
}
