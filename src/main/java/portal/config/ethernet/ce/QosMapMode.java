package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.prefs.Preferences;

import javax.swing.JComponent;

import portal.publishers.BufferedTable;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.ui.widgets.BoundWidget;

import unnamed.CacheOptions;
import unnamed.Callback;
import unnamed.ComponentId;
import unnamed.DecimalColumnEditor;
import unnamed.LocalizedText;
import unnamed.MessageStrings;
import unnamed.Pair;
import unnamed.PreferencesStore;
import unnamed.Rule;
import unnamed.RuleFactory;
import unnamed.Scope;
import unnamed.ValueHolder3;

import wmt.common.app.AppPreferences;

import syviza.definition.MibObjects;
import syviza.definition.ObjectDef;

/**
 * The QoS maps of the CE port configuration: the 802.1p tag, DSCP and MPLS EXP maps, which send
 * each priority to a queue, and the map that sets the 802.1p priority of each queue. Each makes
 * an editor row: a selector of named maps, stored under the map's own preferences, over the
 * map's rows, and the rows themselves. It also makes the maps: from a map's rows, from stored
 * preferences, or the default map, which spreads the priorities evenly over the eight queues.
 */
public final class QosMapMode implements RuleFactory {
  public static final QosMapMode TAG_MAP = new QosMapMode("tag", LocalizedText.vlanTag8021p, 'v',
      MibObjects.qosTagMapPriority, MibObjects.qosTagMapQueue, 8);

  public static final QosMapMode DSCP_MAP = new QosMapMode("dscp", LocalizedText.diffServCodePoint, 'd',
      MibObjects.qosDscpMapCode, MibObjects.qosDscpMapQueue, 64);

  public static final QosMapMode EXP_MAP = new QosMapMode("exp", LocalizedText.mplsExp, 'x',
      MibObjects.qosExpMapValue, MibObjects.qosExpMapQueue, 8);

  public static final QosMapMode MODIFY_UP_MAP = new QosMapMode("modify-up", LocalizedText.modifyUserPriority, 'm',
      MibObjects.qosModifyUpQueue, MibObjects.qosModifyUpPriority, 8);

  /** The number of queues, and of 802.1p priorities. */
  private static final int QUEUES = 8;

  private final String name;
  private final LocalizedText label;
  private final char mnemonic;
  private final ObjectDef from;
  private final ObjectDef to;
  private final int count;

  private QosMapMode(String name, LocalizedText label, char mnemonic, ObjectDef from, ObjectDef to, int count) {
    this.name = name;
    this.label = label;
    this.mnemonic = mnemonic;
    this.from = from;
    this.to = to;
    this.count = count;
  }

  /** The editor row of this map, bound to a terminal by ConfigRow.refresh. */
  public final ConfigRow createEditor() {
    MapTable rows = new MapTable(this);
    Gev3PortSelector selector = new Gev3PortSelector(IntegerMapping.CUSTOM, this.label, this.mnemonic, presets(),
        new PreferencesStore(AppPreferences.getPriorityNode(this.name), this), this, rows);
    return new ConfigRow(this, selector, rows);
  }

  /** The default map under its name, for each unit type that has QoS maps. */
  private Map presets() {
    Map presets = new HashMap();
    ComponentId[] units = new ComponentId[] {ComponentId.DAC_GEv3, ComponentId.IDU_GEv3, ComponentId.PROTECTED_ETH_FUNCTION};
    for (int i = 0; i < units.length; i++) {
      SortedMap maps = new TreeMap();
      maps.put(MessageStrings.defaultLabel.join(new String[0]), forSpeed(units[i]));
      presets.put(units[i], maps);
    }
    return presets;
  }

  public final Rule create(Object table) {
    return new IntegerMapping(this.from, this.to, IntegerMapping.createMappings((Table) table, this.from, this.to));
  }

  /** The default map: priority p of n goes to queue p * 8 / n. */
  public final Object forSpeed(ComponentId unitType) {
    List mappings = new ArrayList();
    for (int value = 0; value < this.count; value++) {
      mappings.add(Pair.create(ValueHolder3.boxInt(value), ValueHolder3.boxInt(value * QUEUES / this.count)));
    }
    return new IntegerMapping(this.from, this.to, mappings);
  }

  /**
   * Reads pairs until the first index whose "from" or "to" key is missing, as IntegerMapping.save
   * writes them.
   */
  public final Object load(Preferences preferences) {
    List mappings = new ArrayList();
    for (int i = 0; preferences.get("from" + i, null) != null && preferences.get("to" + i, null) != null; i++) {
      mappings.add(Pair.create(ValueHolder3.boxInt(preferences.getInt("from" + i, 0)), ValueHolder3.boxInt(preferences.getInt("to" + i, 0))));
    }
    return new IntegerMapping(this.from, this.to, mappings);
  }

  /**
   * Binds an editor row to the terminal's rows of the map, buffered as the rows a chosen map
   * writes (as PortConfigPanel3 buffers its rows); the selector shows while the visibility source
   * allows it.
   */
  static void bindRow(QosMapMode mode, Scope scope, ConfigRow row, ValueSource2 visibility, ValueSource2 operand) {
    Table rows = new BufferedTable(scope.createView(new ObjectDef[] {mode.from, mode.to}));
    row.view.bind(rows, operand);
    row.model.bindTableWithFilter(scope, rows, visibility);
  }

  /** The rows of a map: each priority, which cannot be changed, and the value it maps to. */
  static final class MapTable implements BoundWidget {
    private final Callback grid = new Callback(CacheOptions.createDefault());

    MapTable(QosMapMode mode) {
      this.grid.add(new DecimalColumnEditor(LocalizedText.priority.format(new String[0]), mode.from, false));
      // The modify-up map sets a priority; the other maps choose a queue.
      String target = mode == MODIFY_UP_MAP ? LocalizedText.priority.format(new String[0]) : LocalizedText.queue.format(new String[0]);
      this.grid.add(new DecimalColumnEditor(target, mode.to, 0, QUEUES - 1));
    }

    /** Shows the rows; the operand that the row is refreshed with takes no part in them. */
    public final void bind(Table rows, ValueSource2 operand) {
      this.grid.setModel(rows);
    }

    public final JComponent getComponent() {
      return this.grid.getComponent();
    }
  }
}
