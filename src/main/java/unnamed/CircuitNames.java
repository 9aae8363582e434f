/*
 * Maps circuit numbers to circuit names under a slot name, in a `TreeMap` sorted by number.
 * `setCircuitName`, `setName`, `makeSize` and `extract` return new instances and leave this one
 * unchanged. Missing names are filled with defaults of the form "slot - n", which `limit` cuts to
 * the MIB circuit name width. The four constants are distinct empty instances all named "NONE",
 * told apart only by identity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import wmt.common.framework.InterfaceType;
import syviza.definition.MibDefinitions;

/**
 * A named set of circuit names, indexed by circuit number.
 */
public final class CircuitNames implements Expression {

  public static final CircuitNames NONE;
  public static final CircuitNames NONE_DPP;
  public static final CircuitNames PASSTHROUGH;
  public static final CircuitNames MULTICAST;
  /**
   * Keys are boxed ints from `ValueHolder3.boxInt`; sorting lets `lastKey` give the highest
   * circuit number.
   */
  private final SortedMap _circuitNames;
  private final String _name;

  /**
   * List position i becomes circuit number i.
   */
  public CircuitNames(String name, List list) {
    super();
    this._circuitNames = new TreeMap();
    this._name = name;
    for (int i = 0; i < list.size(); i++) {
      this._circuitNames.put(ValueHolder3.boxInt(i), list.get(i));
    }
  }

  /**
   * Entries are copied into a new map; keys must be comparable with the boxed int keys used
   * elsewhere.
   */
  public CircuitNames(String str, Map some) {
    super();
    this._circuitNames = new TreeMap();
    this._name = str;
    this._circuitNames.putAll(some);
  }

    /**
     * Every circuit 0 to `length` − 1 gets a default name built from `name`.
     */
    public CircuitNames(final String name, int length) {
    super();
    this._circuitNames = new TreeMap();
    this._name = name;
    for (int i = 0; i < length; i++) {
      this._circuitNames.put(ValueHolder3.boxInt(i), getDefaultCircuitName(name, i));
    }
  }

  public final String getName() {
    if (_name == null) {
      // A null name reads as the localized none text.
      return Messages.noneText.join(new String[0]);
    }
    return this._name;
  }

  public final String getCircuitName(final int index) {
    String str;
    // An absent number gives the none text, whereas `getCircuitNames` substitutes a default name.
    if ((str = (String) _circuitNames.get(ValueHolder3.boxInt(index))) == null)
      return Messages.noneText.join(new String[0]);
    return str;
  }

  public final CircuitNames setCircuitName(final int index, final String str) {
    Map copy;
    (copy = new HashMap(this._circuitNames)).put(ValueHolder3.boxInt(index), str);
    return new CircuitNames(this._name, copy);
  }

  public final CircuitNames setName(final String name) {
    return new CircuitNames(name, this._circuitNames);
  }

    public final boolean equals(final Object obj) {
    return ReflectionUtil.fieldsEqual(this, obj);
  }

  public final int hashCode() {
    return ReflectionUtil.computeHashCode(this);
  }

  public final List getCircuitNames() {
    List result = new ArrayList();
    // Builds a dense list from 0 to the highest key. Keys {0, 2} under name "A" give three
    // entries, with entry 1 defaulted to "A - 2".
    if (_circuitNames.size() > 0)
      for (int i = 0; i <= ((Integer) _circuitNames.lastKey()).intValue();
              i++) {
        String name;
        if ((name = (String) _circuitNames.get(ValueHolder3.boxInt(i))) == null)
          result.add(getDefaultCircuitName(getName(), i));
        else
          result.add(name);
      }
    return result;
  }

  public final String toString() {
    StringBuffer str;
    (str = new StringBuffer()).append(this._name).append(":").append(this.getCircuitNames());
    return str.toString();
  }

  /**
   * The number shown is 1-based: aux type with i = 0 gives the aux text followed by " 1", and
   * every other type uses the alt text instead.
   */
  public static String getDefaultName(final InterfaceType type, final int i) {
    if (type == InterfaceType.aux) {
      return new StringBuffer().append(LocalizedText.unnamedAux.join(new String[0])).append(" ").append(i + 1).toString();
    }
    return new StringBuffer().append(LocalizedText.unnamedAlt.join(new String[0])).append(" ").append(i + 1).toString();
  }
  /**
   * Calculate a default circuit name for the provided slot name and circuit
   * number.
   */

  public static String getDefaultCircuitName(final String slotName, final int circuitIndex) {
    // Slot "S" and index 0 give "S - 1" before limiting.
    return limit(new StringBuffer().append(slotName).append(" - ").append(circuitIndex + 1).toString());
  }
  /**
   * Conform to MIB required size.
   */

  private static String limit(final String text) {
    int maxLength = MibDefinitions.circuitNameWidth.getWidth();
    if (text.length() > maxLength) {
      // Look for last dash. If found, use last part of name, "...", and
      // beginning.
      // Otherwise just truncate.
      int dashIndex;
      // 45 is the character code of '-'. A dash at position 0 is ignored, leaving plain
      // truncation. With a width of 12, "LongSlotName - 3" has its dash at 13. That gives an end
      // part of "... - 3" (7 chars) and a prefix of 5 chars, for a result of "LongS... - 3".
      if ((dashIndex = text.lastIndexOf(45)) > 0) {
        String endPart = new StringBuffer().append("... ").append(text.substring(dashIndex)).toString();
        String prefix = text.substring(0, dashIndex);
        // If the end part alone is wider than the limit, control falls through to plain
        // truncation.
        if (maxLength >= endPart.length()) {
          int prefixLength = maxLength - endPart.length();
          return new StringBuffer().append(prefix.substring(0, prefixLength)).append(endPart).toString();
        }
      }
      return text.substring(0, maxLength);
    } else {
      return text;
    }
  }
  /**
   * Return circuit names of the required length. Pad with default names if
   * necessary. Drop the trailing names if too many.
   */


  public final CircuitNames makeSize(final int i) {
    List newList = new ArrayList();
    List oldList = getCircuitNames();
    for (int j = 0; j < i; j++) {
      if (j < oldList.size()) {
        newList.add(oldList.get(j));
      } else {
        // Padding names use getName(), as missing names above do.
        newList.add(getDefaultCircuitName(getName(), j));
      }
    }
    // The null-or-set `_name` is passed on unchanged, while padding names above use `getName()`.
    return new CircuitNames(_name, newList);
  }

  public final CircuitNames extract(final int i, final int j) {
    List allList;
    // Both indices are inclusive, so `extract(1, 2)` keeps entries 1 and 2. Indices outside the
    // dense list throw `IndexOutOfBoundsException`, and a null name becomes the none text.
    return new CircuitNames(getName(), (allList = new ArrayList(getCircuitNames())).subList(i, j + 1));
  }

  static {
    // All four are separate objects with the same name and no circuits, so only identity
    // distinguishes them.
    NONE = new CircuitNames("NONE", new ArrayList());
    NONE_DPP = new CircuitNames("NONE", new ArrayList());
    PASSTHROUGH = new CircuitNames("NONE", new ArrayList());
    MULTICAST = new CircuitNames("NONE", new ArrayList());
  }

  public static boolean isNone(final Object object) {
    // Identity test against `NONE`, `NONE_DPP` and `PASSTHROUGH`; `MULTICAST` is not among them.
    return object == NONE || object == NONE_DPP || object == PASSTHROUGH;
  }
}
