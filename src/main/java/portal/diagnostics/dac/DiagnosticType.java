/*
 * Enumeration of tributary loopback settings with display names, integer codes 1 to 5 and optional
 * icons. It is registered in an EnumTable on class load, with DiagOptionFactory as its value
 * factory. It also converts between LED statuses and the two facing loopback types.
 */
package portal.diagnostics.dac;

import javax.swing.Icon;

import unnamed.LocalizedText;
import unnamed.LedStatus;
import unnamed.EnumBase;
import unnamed.EnumTable;

import wmt.common.framework.StatusIcon;

public final class DiagnosticType
  extends EnumBase
{
  public static final DiagnosticType LINE_FACING = new DiagnosticType("Line Facing", 1, StatusIcon.LINE_LOOPBACK
    .getIcon());
  public static final DiagnosticType RADIO_FACING = new DiagnosticType("Radio Facing", 2, StatusIcon.RADIO_LOOPBACK
    .getIcon());
  public static final DiagnosticType TRANSMIT_AIS = new DiagnosticType("Transmit AIS", 3, StatusIcon.ALARM
    .getIcon());
  
  /**
   * These two have no icon. The panel never offers INVALID_LOOPBACK_SET as a choice.
   */
  public static final DiagnosticType INVALID_LOOPBACK_SET = new DiagnosticType("Invalied Loopback Set", 4);
  public static final DiagnosticType OFF = new DiagnosticType("Off", 5);
  
  private DiagnosticType(String name, int value)
  {
    super(name, value);
  }
  
  /**
   * Protected, which keeps it reachable from DiagOptionFactory in the same package.
   */
  protected DiagnosticType(String name, int value, Icon icon)
  {
    super(name, value, icon);
  }
  
  static
  {
    // Runs after all the constants above exist, because static initialisers execute in textual
    // order.
    new EnumTable(LocalizedText.tributaryLoopbackType.join(new String[0]), DiagnosticType.class, new DiagOptionFactory());
  }
  
  /**
   * ACTIVE gives LINE_FACING and INACTIVE gives RADIO_FACING; any other status, including null,
   * gives OFF.
   */
  public static DiagnosticType fromLedStatus(LedStatus type)
  {
    if (type == LedStatus.ACTIVE) {
      return LINE_FACING;
    }
    if (type == LedStatus.INACTIVE) {
      return RADIO_FACING;
    }
    return OFF;
  }
  
  /**
   * OFF, TRANSMIT_AIS and INVALID_LOOPBACK_SET all map to UNAVAILABLE, which fromLedStatus turns
   * into OFF. Example: TRANSMIT_AIS round-trips to OFF.
   */
  public static LedStatus toLedStatus(DiagnosticType type)
  {
    if (type == LINE_FACING) {
      return LedStatus.ACTIVE;
    }
    if (type == RADIO_FACING) {
      return LedStatus.INACTIVE;
    }
    return LedStatus.UNAVAILABLE;
  }
  
  /**
   * Same as fromLedStatus.
   */
  public static DiagnosticType fromDm(LedStatus type)
  {
    return fromLedStatus(type);
  }
  
  /**
   * Same as toLedStatus.
   */
  public static LedStatus toDm(DiagnosticType type)
  {
    return toLedStatus(type);
  }
}
