package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.CellEvaluator;
import portal.publishers.Column;
import portal.publishers.Converter;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.OperationScalar;
import portal.publishers.OverrideTable;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.TableFilter;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

import unnamed.IntHolder;
import unnamed.JoinedTable;
import unnamed.Publisher;
import unnamed.Scope;
import unnamed.Slot;
import unnamed.ValueHolder3;
import unnamed.ValueSet;

import syviza.definition.MibObjects;
import syviza.definition.ObjectDef;

/**
 * The port range settings of the Ethernet configuration: for each port the VLAN id ranges it
 * takes, their level, whether it takes every VLAN, and the port groups it is in; with the sources
 * the screens read from them: the port groups, the active ports and the port count.
 */
public final class PortRangeConfig {
  /** The port a row belongs to. */
  public static final Column PORT_KEY_COLUMN = PortConfigFactory2.portColumn;

  /** The port a row belongs to, as the VLAN filters read it. */
  public static final Column port = PortConfigFactory2.portColumn;

  /** The port groups a port is in: a SortedSet of ValueSet. */
  public static final Column GROUP_COLUMN = new NamedColumn("PORT_GROUPS", true);

  /** The 1-based index of a port row; 0 for a row that is not a port. */
  public static final Column ENABLED_COLUMN = new NamedColumn("PORT_NUMBER", false);

  /** The level of a port's VLAN ranges, an Integer. */
  public static final Column level = new NamedColumn("VLAN_LEVEL", true);

  /** Whether a port takes every VLAN, a Boolean. */
  public static final Column active = new NamedColumn("VLAN_ALL", true);

  /** The VLAN id ranges of a port: a SortedSet of ValueSet. */
  public static final Column vidSets = new NamedColumn("VLAN_RANGES", true);

  private PortRangeConfig() {
  }

  /**
   * The port rows of the scope with their range settings; channel rows are kept only when
   * withChannels is set.
   */
  public static Table createPortTable(Scope scope, boolean withChannels) {
    Table device = scope.createTable(new ObjectDef[] {MibObjects.portRangeVlans, MibObjects.portRangeLevel,
        MibObjects.portRangeActive, MibObjects.portRangeGroups});
    OverrideTable table = new OverrideTable(JoinedTable.innerJoin(PortConfigFactory2.getPortKeyTable(scope), device), true);
    table.putConvertedFrom(vidSets, MibObjects.portRangeVlans, new RangeListConverter());
    table.putConvertedFrom(GROUP_COLUMN, MibObjects.portRangeGroups, new RangeListConverter());
    table.putConvertedFrom(level, MibObjects.portRangeLevel, new LevelConverter());
    table.putConvertedFrom(active, MibObjects.portRangeActive, new TruthConverter());
    table.putOverride(ENABLED_COLUMN, new PortNumber());
    if (withChannels) {
      return table;
    }
    return TableFactory.filter(table, new PortsOnly());
  }

  /** The port rows the per-port templates of the scope build on, channels included. */
  public static Table createTemplateTable(Scope scope) {
    return createPortTable(scope, true);
  }

  /**
   * The port groups of the scope, each a list of ports; setting a list of groups rewrites the
   * ports' group sets.
   */
  public static ValueSource2 createValueSource(Scope scope, boolean withChannels) {
    return new OperationScalar(new GroupingOperation(createPortTable(scope, withChannels)));
  }

  /** The port groups of the scope, ports and channels together. */
  public static ValueSource2 createCombinedSource(Scope scope) {
    return createValueSource(scope, true);
  }

  /** The ports of the scope that take every VLAN, in port order. */
  public static ValueSource2 createKeySource(Scope scope) {
    Table table = createPortTable(scope, true);
    return new FunctionPublisher(new ActivePorts(table), table);
  }

  /** Whether any port of the scope takes every VLAN. */
  public static ValueSource2 createWrappedKeySource(Scope scope) {
    ValueSource2 keys = createKeySource(scope);
    return new FunctionPublisher(new NonEmpty(keys), keys);
  }

  /** The number of ports of the scope: the highest port number. */
  public static ValueSource2 createCountSource(Scope scope) {
    Table table = createPortTable(scope, false);
    return new FunctionPublisher(new MaxPortIndex(table), table);
  }

  /** The number of ports of the scope, as createCountSource. */
  public static ValueSource2 portCount(Scope scope) {
    return createCountSource(scope);
  }

  /**
   * Puts the loaded group sets in order: groups that share a port become one, and a port in no
   * group gets a group of its own.
   */
  public static void update(Table table) {
    GroupingOperation grouping = new GroupingOperation(table);
    grouping.inverse(grouping.operate());
  }

  /**
   * Merges the blocks that share a port: the result holds one list of ports for each set of
   * overlapping blocks, each port once, in the order the blocks were found.
   */
  public static Collection mergeOverlappingRanges(HashMap blockPorts) {
    List merged = new ArrayList();
    for (Iterator blocks = new TreeSet(blockPorts.keySet()).iterator(); blocks.hasNext();) {
      List ports = new ArrayList((List) blockPorts.get(blocks.next()));
      // Every earlier group that shares a port with this block is folded into it.
      for (Iterator groups = merged.iterator(); groups.hasNext();) {
        List group = (List) groups.next();
        if (!Collections.disjoint(group, ports)) {
          for (Iterator each = ports.iterator(); each.hasNext();) {
            Object slot = each.next();
            if (!group.contains(slot)) {
              group.add(slot);
            }
          }
          ports = group;
          groups.remove();
        }
      }
      List unique = new ArrayList();
      for (Iterator each = ports.iterator(); each.hasNext();) {
        Object slot = each.next();
        if (!unique.contains(slot)) {
          unique.add(slot);
        }
      }
      merged.add(unique);
    }
    return merged;
  }

  /** Keeps the rows whose port is a port, not a channel. */
  static final class PortsOnly implements TableFilter {
    public final boolean applies(ValueTable row) {
      Object slot = row.getValue(PORT_KEY_COLUMN);
      return slot instanceof Slot && ((Slot) slot).isPort();
    }
  }

  /** The 1-based index of a port row, 0 for the other rows; it cannot be set. */
  static final class PortNumber implements CellEvaluator {
    public final Object evaluate(ValueTable row) {
      Object slot = row.getValue(PORT_KEY_COLUMN);
      if (slot instanceof Slot && ((Slot) slot).isPort()) {
        return ValueHolder3.boxInt(((Slot) slot).getPortIndex() + 1);
      }
      return ValueHolder3.boxInt(0);
    }

    public final boolean assign(ValueTable row, Object value) {
      return false;
    }
  }

  /** Ranges as text, such as "1-10,20", both ways. */
  static final class RangeListConverter implements Converter {
    public final Object transform(Object value) {
      SortedSet ranges = new TreeSet();
      if (value != null) {
        String[] parts = value.toString().split(",");
        for (int i = 0; i < parts.length; i++) {
          if (parts[i].trim().length() > 0) {
            try {
              ranges.add(ValueSet.parseIntegerRange(parts[i].trim()));
            } catch (IllegalArgumentException e) {
              // a part that is no range is left out
            }
          }
        }
      }
      return ranges;
    }

    public final Object forward(Object value) {
      StringBuffer text = new StringBuffer();
      for (Iterator i = ((Set) value).iterator(); i.hasNext();) {
        text.append(((ValueSet) i.next()).getDisplayString());
        if (i.hasNext()) {
          text.append(",");
        }
      }
      return text.toString();
    }
  }

  /** A device integer as an Integer, both ways. */
  static final class LevelConverter implements Converter {
    public final Object transform(Object value) {
      return value == null ? null : ValueHolder3.boxInt(((Number) value).intValue());
    }

    public final Object forward(Object value) {
      return new IntHolder(((Number) value).intValue());
    }
  }

  /** A device truth value (1 true, 2 false) as a Boolean, both ways. */
  static final class TruthConverter implements Converter {
    public final Object transform(Object value) {
      if (value instanceof Boolean) {
        return value;
      }
      return Boolean.valueOf(value != null && Publisher.toTruthValueOrFalse(((Number) value).intValue(), true));
    }

    public final Object forward(Object value) {
      return new IntHolder(((Boolean) value).booleanValue() ? 1 : 2);
    }
  }

  /** The ports of the table whose active flag is set, in row order. */
  static final class ActivePorts implements Evaluator2 {
    private final Table table;

    ActivePorts(Table table) {
      this.table = table;
    }

    public final Object evaluate(ValueSource2[] operands) {
      List ports = new ArrayList();
      for (int row = 0; row < this.table.getRowCount(); row++) {
        if (Boolean.TRUE.equals(this.table.getValue(row, active))) {
          ports.add(this.table.getValue(row, PORT_KEY_COLUMN));
        }
      }
      return ports;
    }
  }

  /** True while the list of the source is not empty. */
  static final class NonEmpty implements Evaluator2 {
    private final ValueSource2 list;

    NonEmpty(ValueSource2 list) {
      this.list = list;
    }

    public final Object evaluate(ValueSource2[] operands) {
      Object value = this.list.getValue();
      return Boolean.valueOf(value instanceof Collection && !((Collection) value).isEmpty());
    }
  }
}
