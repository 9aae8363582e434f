/*
 * Holds one fixed set of two-rate three-colour policer settings: an enabled flag, colour mode,
 * committed and peak rates and burst sizes, and the commands for yellow and red traffic. The apply
 * methods write the settings into a PolicerScheduleTable row or into a ValueMap keyed by that
 * table's columns. The applies methods test whether a row already holds this profile by comparing
 * it with what FACTORY decodes from it. Equality looks only at the fields getRelevant returns, so
 * all disabled profiles count as equal. The shared DEFAULT and DISABLED instances, and the lookup
 * of predefined profiles by component id, come from the static members.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.prefs.Preferences;

import portal.publishers.TableProxyHandler;
import portal.publishers.ValueMap;

import unnamed.CalendarFormatter;
import unnamed.ComponentId;
import unnamed.ContextValidator;
import unnamed.IntHolder;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.ObjectRule;
import unnamed.Expression;
import unnamed.Pair;
import unnamed.ResolvableLookup;
import unnamed.ValueHolder3;

import wmt.common.framework.UnitType;

import syviza.definition.PolicerColorMode;
import syviza.definition.PolicerCmd;
import syviza.definition.Tables;

public final class PolicerProfile implements ObjectRule, Expression {
  private static final String REMARK_QO_S_YELLOW = "remarkQoSYellow";
  private static final String REMARK_QO_S_RED = "remarkQoSRed";
  private static final String RED_COMMAND = "redCommand";
  private static final String YELLOW_COMMAND = "yellowCommand";
  private static final String PEAK_BURST_SIZE = "peakBurstSize";
  private static final String PEAK_INFORMATION_RATE = "peakInformationRate";
  private static final String COMMITED_EXCESS_BURST_SIZE = "commitedExcessBurstSize";
  private static final String COMMITED_BURST_SIZE = "commitedBurstSize";
  private static final String COMMITED_INFORMATION_RATE = "commitedInformationRate";
  private static final String COLOR_AWARE = "colorAware";
  private static final String SCHEDULER = "scheduler";
  public static final int NUM_QUEUES = 8;
  private static final String DATA = Messages.data.format(new String[0]);
  public static final String CUSTOM_NAME = LocalizedText.policer.format(new String[0]);
  static final PolicerProfile DISABLED;
  static final PolicerProfile DEFAULT;
  public static ResolvableLookup FACTORY;
  private final boolean _enabled;
  private final PolicerColorMode _colorAware;
  private final int _commitedInformationRate;
  private final int _commitedBurstSize;
  private final int _peakInformationRate;
  private final int _peakBurstSize;
  private final PolicerCmd _yellowCommand;
  private final PolicerCmd _redCommand;
  
  /**
   * Both component ids share the same TreeMap, which sorts the two predefined profiles by their
   * localized names.
   */
  public static Map createPredefined() {
    final TreeMap treeMap;
    (treeMap = new TreeMap()).put(Messages.defaultName.format(new String[0]), PolicerProfile.DEFAULT);
    treeMap.put(Messages.disabledName.format(new String[0]), PolicerProfile.DISABLED);
    final HashMap hashMap;
    (hashMap = new HashMap()).put(ComponentId.DAC_GEv3, treeMap);
    hashMap.put(ComponentId.IDU_GEv3, treeMap);
    return hashMap;
  }
  
  /**
   * The colour mode and both commands must be non-null, since save and getRelevant use them. The
   * rates and sizes are not checked.
   */
  public PolicerProfile(final boolean enabled, final PolicerColorMode _colorAware, final int _commitedInformationRate, final int _commitedBurstSize, final int _peakInformationRate, final int _peakBurstSize, final PolicerCmd _yellowCommand, final PolicerCmd _redCommand) {
    ContextValidator.requireNonNull(_colorAware, _yellowCommand, _redCommand);
    this._enabled = enabled;
    this._colorAware = _colorAware;
    this._commitedInformationRate = _commitedInformationRate;
    this._commitedBurstSize = _commitedBurstSize;
    this._peakInformationRate = _peakInformationRate;
    this._peakBurstSize = _peakBurstSize;
    this._yellowCommand = _yellowCommand;
    this._redCommand = _redCommand;
  }
  
  public final void apply(final Pair pair) {
    // pair._x is the target table and pair._y the row index. Any other types throw
    // ClassCastException.
    final int n = (int) pair._y;
    final Tables.PolicerScheduleTable tables;
    (tables = (Tables.PolicerScheduleTable)pair._x).trTcmCir().set(n, new IntHolder(this._commitedInformationRate));
    (tables).trTcmCbs().set(n, new IntHolder(this._commitedBurstSize));
    (tables).trTcmPir().set(n, new IntHolder(this._peakInformationRate));
    (tables).trTcmPbs().set(n, new IntHolder(this._peakBurstSize));
    (tables).colorMode().set(n, this._colorAware);
    (tables).yellowCmd().set(n, this._yellowCommand);
    (tables).redCmd().set(n, this._redCommand);
  }
  
  public final void apply(final ValueMap valueMap) {
    final Tables.PolicerScheduleTable table;
    // The proxy only supplies column handles, so the values go into the map and no table row is
    // touched.
    valueMap.put((table = (Tables.PolicerScheduleTable)TableProxyHandler.createProxy(Tables.PolicerScheduleTable.class)).trTcmCir(), new IntHolder(this._commitedInformationRate));
    valueMap.put(table.trTcmCbs(), new IntHolder(this._commitedBurstSize));
    valueMap.put(table.trTcmPir(), new IntHolder(this._peakInformationRate));
    valueMap.put(table.trTcmPbs(), new IntHolder(this._peakBurstSize));
    valueMap.put(table.colorMode(), this._colorAware);
    valueMap.put(table.yellowCmd(), this._yellowCommand);
    valueMap.put(table.redCmd(), this._redCommand);
  }
  
  public final boolean applies(final Pair pair) {
    // This relies on equals, so any disabled profile applies to a row that decodes as disabled,
    // whatever rates that row holds.
    return this.equals(PolicerProfile.FACTORY.resolve(pair));
  }
  
  public final boolean equals(final Object o) {
    if (!ContextValidator.sameClass((Object)this, o)) {
      return false;
    }
    return this.getRelevant().equals(((PolicerProfile)o).getRelevant());
  }
  
  /**
   * When disabled, the list holds only the flag. For example, DISABLED equals a disabled profile
   * with a burst size of 9000, and both have the same hash code.
   */
  private List getRelevant() {
    final ArrayList list;
    (list = new ArrayList()).add(CalendarFormatter.toBoolean(this._enabled));
    if (this._enabled) {
      list.add(ValueHolder3.boxInt(this._commitedInformationRate));
      list.add(ValueHolder3.boxInt(this._commitedBurstSize));
      list.add(this._yellowCommand);
      list.add(this._redCommand);
      list.add(this._colorAware);
      list.add(ValueHolder3.boxInt(this._peakBurstSize));
      list.add(ValueHolder3.boxInt(this._peakInformationRate));
    }
    return list;
  }
  
  public final int hashCode() {
    return this.getRelevant().hashCode();
  }
  
  public final String toString() {
    return new StringBuffer().append("(enabled = ").append(this._enabled).append(" ,colorAware = ").append(this._colorAware).append(",)").toString();
  }
  
  public final void save(final Preferences preferences) {
    // The enabled flag is not written. Enums are stored as their numeric codes, under the same key
    // names as the constants above.
    preferences.putInt("colorAware", this._colorAware.getCode());
    preferences.putInt("commitedInformationRate", this._commitedInformationRate);
    preferences.putInt("commitedBurstSize", this._commitedBurstSize);
    preferences.putInt("peakInformationRate", this._peakInformationRate);
    preferences.putInt("peakBurstSize", this._peakBurstSize);
    preferences.putInt("yellowCommand", this._yellowCommand.getCode());
    preferences.putInt("redCommand", this._redCommand.getCode());
  }

  /**
   * Always returns the shared DISABLED instance, whatever the unit type.
   */
  public static PolicerProfile createDisabled(UnitType utype) {
    return PolicerProfile.DISABLED;
  }
  
  public final boolean isEnabled() {
    return this._enabled;
  }
  
  public static String getGreenLegend() {
    return new StringBuffer().append("(").append(LocalizedText.protectionTypeColonAlt.format(new String[0])).append(",").append(LocalizedText.protectionTypeColonLower.format(new String[0])).append(")").toString();
  }
  
  public final String getGreenText() {
    // For DEFAULT this gives "(1 Kbps,1500 Bytes)".
    return new StringBuffer().append("(").append(this._commitedInformationRate).append(" Kbps,").append(this._commitedBurstSize).append(" Bytes)").toString();
  }
  
  public static String getYellowLegend() {
    return new StringBuffer().append("(").append(LocalizedText.peakInformationRate.format(new String[0])).append(",").append(LocalizedText.peakBurstSize.format(new String[0])).append(" )").toString();
  }
  
  public final String getYellowText() {
    return new StringBuffer().append("(").append(this._peakInformationRate).append(" Kbps,").append(this._peakBurstSize).append(" Bytes)").toString();
  }
  
  public final PolicerCmd getYellowCommand() {
    return this._yellowCommand;
  }
  
  public final PolicerCmd getRedCommand() {
    return this._redCommand;
  }
  
  public final PolicerColorMode getColorMode() {
    return this._colorAware;
  }

  /**
   * These Object overloads serve the generic interfaces and cast to Pair, so any other argument
   * throws ClassCastException.
   */
  public final boolean applies(final Object o) {
    return this.applies((Pair) o);
  }

  public final void apply(final Object o) {
    this.apply((Pair) o);
  }
  
  static {
    // DEFAULT remarks yellow traffic and drops red, with both burst sizes at 1500 bytes. DISABLED
    // drops both, and its rates are never compared because it is disabled.
    DISABLED = new PolicerProfile(false, PolicerColorMode.BLIND, 1, 1, 1, 1, PolicerCmd.drop, PolicerCmd.drop);
    DEFAULT = new PolicerProfile(true, PolicerColorMode.BLIND, 1, 1500, 1, 1500, PolicerCmd.remark, PolicerCmd.drop);
    PolicerProfile.FACTORY = new PolicerConfigCodec();
  }
}
