/*
 * Enumerated line types, each with a display name and an integer code, created alongside an
 * EnumTable descriptor titled from the messages; three of them are also kept in public fields.
 */
package unnamed;

import unnamed.Feature;

public final class LineType extends EnumBase implements Selector
{

  /**
   * The byte-tagged constructor delegates with no feature, and the feature overload passes only
   * the name and code on to EnumBase.
   */
  private LineType(String s, int i, byte byte0)
  {
    this(s, i, null);
  }

  private LineType(String s, int i, Feature feature)
  {
    super(s, i);
  }

  LineType(String s, int i)
  {
    this(s, i, (byte)0);
  }

  
  static 
  {
    String s = Messages.lineTypeTitle.format(new String[0]);
    descriptor = new EnumTable(s, LineType.class, new EnumLabelProvider());
    NONE = new LineType("None", 0, (byte)0);
    new LineType("3xE3/DS3", 1, (byte)0);
    new LineType("E13/M13 Multiplexer", 2, (byte)0);
    new LineType("E3 Transparent (34Mbps)", 3, (byte)0);
    E1_WAYSIDE = new LineType("E1 Wayside", 4, Feature.wayside);
    new LineType("Unused", 5, Feature.wayside);
    ETHERNET = new LineType("Ethernet", 6, (byte)0);
  }
  
  public static final EnumTable descriptor;
  public static final LineType NONE;
  public static final LineType E1_WAYSIDE;
  public static final LineType ETHERNET;
}
