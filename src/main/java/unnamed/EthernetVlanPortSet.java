/*
 * Models which of seven Ethernet ports belong to a VLAN grouping. Each slot holds a CellKey or
 * null, and only presence counts for the bitmask, equality and hashing. The CellKey constructor
 * also carries a per-port PVID, mode and label, while the boolean and bitmask paths create plain
 * CellKeys. The static arrays are fixed groupings of such sets.
 */
package unnamed;

import wmt.common.components.VlanMode;

public final class EthernetVlanPortSet
{
  public static final EthernetVlanPortSet[] SINGLE;
  public static final EthernetVlanPortSet[] PAIR;
  public static final EthernetVlanPortSet[] QUAD;
  public static final EthernetVlanPortSet[] DUAL_ALT;
  public static final EthernetVlanPortSet[] TAGGED_MIX;
  public static final EthernetVlanPortSet[] TAGGED_EXT;
  public static final EthernetVlanPortSet[] MIXED;
  public static final EthernetVlanPortSet[] TRIPLE;
  /**
   * Always seven slots, indexed by port number; null means the port is absent.
   */
  private final CellKey[] ports;
  /**
   * True only for sets built from CellKeys, false for boolean or bitmask input.
   */
  private boolean explicitPorts;
  
  /**
   * Each key goes into the slot given by getCode(). Codes 0 to 6 except 4 are accepted, and a
   * repeated code overwrites the earlier key.
   */
  private EthernetVlanPortSet(final CellKey[] array) {
    super();
    this.ports = new CellKey[7];
    for (int i = 0; i < array.length; ++i) {
      final int code = array[i].getCode();
      if (code < 0 || code > 6 || code == 4) {
        throw new IllegalArgumentException(new StringBuffer().append("There is no ").append(code).append("port EthernetVlanPortSet object!").toString());
      }
      this.ports[code] = array[i];
    }
    this.explicitPorts = true;
  }
  
  /**
   * Needs exactly seven flags, and each true flag becomes a CellKey with only its index.
   */
  private EthernetVlanPortSet(final boolean[] array) {
    super();
    this.ports = new CellKey[7];
    if (array == null) {
      throw new NullPointerException();
    }
    if (array.length != 7) {
      throw new IllegalArgumentException("There has to be seven ports in a EthernetVlanPortSet object!");
    }
    for (int i = 0; i < this.ports.length; ++i) {
      if (array[i]) {
        this.ports[i] = new CellKey(i);
      }
    }
    this.explicitPorts = false;
  }
  
  /**
   * An index outside 0 to 6 turns into IllegalArgumentException with the index as message.
   */
  public final boolean hasPort(final int n) {
    try {
      return this.ports[n] != null;
    }
    catch (IndexOutOfBoundsException ex) {
      throw new IllegalArgumentException(Integer.toString(n));
    }
  }
  
  public final int portBitmask() {
    // Port i sets bit i: for example, ports 0 and 5 give 1 + 32 = 33.
    return 0 + ((this.ports[0] != null) ? 1 : 0) + ((this.ports[1] != null) ? 2 : 0) + ((this.ports[2] != null) ? 4 : 0) + ((this.ports[3] != null) ? 8 : 0) + ((this.ports[4] != null) ? 16 : 0) + ((this.ports[5] != null) ? 32 : 0) + ((this.ports[6] != null) ? 64 : 0);
  }
  
  /**
   * The inverse of portBitmask for 0 to 127. For example, 33 sets ports 0 and 5, equal to PAIR[0].
   * Unlike the CellKey constructor, this accepts bit 4 (16), and the round trip drops CellKey
   * details and explicitPorts.
   */
  public static EthernetVlanPortSet fromBitmask(final int n) {
    if (n < 0 || n > 127) {
      throw new IllegalArgumentException();
    }
    final boolean[] array;
    final boolean[] array2 = array = new boolean[7];
    final int n2 = 0;
    final boolean b = (n & 0x1) == 0x1;
    array[n2] = b;
    array2[1] = ((n & 0x2) == 0x2);
    array2[2] = ((n & 0x4) == 0x4);
    array2[3] = ((n & 0x8) == 0x8);
    array2[4] = ((n & 0x10) == 0x10);
    array2[5] = ((n & 0x20) == 0x20);
    array2[6] = ((n & 0x40) == 0x40);
    return new EthernetVlanPortSet(array2);
  }
  
  public final String toString() {
    final StringBuffer sequence = new StringBuffer();
    sequence.append("EthernetVlanPortSet[");
    for (int i = 0; i < this.ports.length; ++i) {
      // For example, SINGLE[0] prints as EthernetVlanPortSet[yyyynyy].
      sequence.append((this.ports[i] != null) ? "y" : "n");
    }
    sequence.append("]");
    return sequence.toString();
  }
  
  public final boolean equals(final Object o) {
    assert this.ports.length == 7;
    if (this == o) {
      return true;
    }
    if (!(o instanceof EthernetVlanPortSet)) {
      return false;
    }
    final EthernetVlanPortSet set = (EthernetVlanPortSet)o;
    if (this.ports.length != set.ports.length) {
      return false;
    }
    for (int i = 0; i < this.ports.length; ++i) {
      // Only presence per slot is compared, so CellKey contents and explicitPorts are ignored; a
      // CellKey set equals a boolean set with the same ports.
      if ((this.ports[i] == null && set.ports[i] == null) || (this.ports[i] != null && set.ports[i] != null)) {
        continue;
      }
      return false;
    }
    return true;
  }
  
  public final int hashCode() {
    assert this.ports.length == 7;
    // A base-29 sum over the presence bits, so it agrees with equals, which also looks only at
    // presence.
    return ((((((0 + ((this.ports[0] != null) ? 1 : 0)) * 29 + ((this.ports[1] != null) ? 1 : 0)) * 29 + ((this.ports[2] != null) ? 1 : 0)) * 29 + ((this.ports[3] != null) ? 1 : 0)) * 29 + ((this.ports[4] != null) ? 1 : 0)) * 29 + ((this.ports[5] != null) ? 1 : 0)) * 29 + ((this.ports[6] != null) ? 1 : 0);
  }
  
  public final Integer getPvid(final int n) {
    // Returns null for an absent port; an index outside 0 to 6 throws the raw array exception,
    // unlike hasPort.
    return (this.ports[n] == null) ? null : this.ports[n].getSubCode();
  }
  
  public final VlanMode getPortMode(final int n) {
    return (this.ports[n] == null) ? null : this.ports[n].getElement();
  }
  
  public final String getPortLabel(final int n) {
    return (this.ports[n] == null) ? null : this.ports[n].getLabel();
  }
  
  public final int getPortCount() {
    // Always 7, the number of slots, not the number of ports present.
    return this.ports.length;
  }
  
  public final boolean isExplicitPorts() {
    return this.explicitPorts;
  }
  
  static {
    SINGLE = new EthernetVlanPortSet[] { new EthernetVlanPortSet(new boolean[] { true, true, true, true, false, true, true }) };
    PAIR = new EthernetVlanPortSet[] { new EthernetVlanPortSet(new boolean[] { true, false, false, false, false, true, false }), new EthernetVlanPortSet(new boolean[] { false, true, true, true, false, false, true }) };
    QUAD = new EthernetVlanPortSet[] { new EthernetVlanPortSet(new boolean[] { true, false, false, false, false, true, false }), new EthernetVlanPortSet(new boolean[] { false, true, false, false, false, false, true }), new EthernetVlanPortSet(new boolean[] { false, false, true, false, false, false, true }), new EthernetVlanPortSet(new boolean[] { false, false, false, true, false, false, true }) };
    DUAL_ALT = new EthernetVlanPortSet[] { new EthernetVlanPortSet(new boolean[] { true, false, true, false, false, false, false }), new EthernetVlanPortSet(new boolean[] { false, true, false, true, false, false, false }) };
    // Ports 0, 1, 3 and 5 are present, which gives bitmask 43.
    TAGGED_MIX = new EthernetVlanPortSet[] { new EthernetVlanPortSet(new CellKey[] { new CellKey(0, 1, VlanMode.TAGGED), new CellKey(1, VlanMode.UNTAGGED, "1-4095"), new CellKey(3, 4, VlanMode.TAGGED), new CellKey(5, (VlanMode)null, "1-4095") }) };
    // Same as TAGGED_MIX with port 6 added, which gives bitmask 107.
    TAGGED_EXT = new EthernetVlanPortSet[] { new EthernetVlanPortSet(new CellKey[] { new CellKey(0, 1, VlanMode.TAGGED), new CellKey(1, VlanMode.UNTAGGED, "1-4095"), new CellKey(3, 4, VlanMode.TAGGED), new CellKey(5, (VlanMode)null, "1"), new CellKey(6, (VlanMode)null, "4") }) };
    MIXED = new EthernetVlanPortSet[] { new EthernetVlanPortSet(new boolean[] { false, false, true, true, true, false, false }), new EthernetVlanPortSet(new boolean[] { true, true, false, false, false, true, false }) };
    TRIPLE = new EthernetVlanPortSet[] { new EthernetVlanPortSet(new boolean[] { false, false, true, true, true, false, false }), new EthernetVlanPortSet(new boolean[] { true, false, false, false, false, true, false }), new EthernetVlanPortSet(new boolean[] { false, true, false, false, false, true, false }) };
  }
}
