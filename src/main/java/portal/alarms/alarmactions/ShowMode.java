/*
 * Defines three display modes, each holding a localized label: no actions defined, severity
 * threshold in use, and alarm tree. The static block builds the constants in ordinal order and
 * then registers them with EnumBase under the ShowMode class.
 */
package portal.alarms.alarmactions;

import unnamed.EnumBase;
import unnamed.LocalizedText;
import unnamed.Messages;

final class ShowMode extends EnumBase {
  public static final ShowMode SHOW_DEFAULT;
  public static final ShowMode SHOW_SEV_THRESHOLD_ENABLED;
  public static final ShowMode SHOW_ALARM_TREE;
  String label;
  private static final Class enumClass;

  private ShowMode(final String name, final int ordinal, final String label) {
    super(name, ordinal);
    this.label = label;
  }

  static {
    SHOW_DEFAULT = new ShowMode("SHOW_DEFAULT", 0, LocalizedText.noAlarmActionsDefined.join(new String[0]));
    SHOW_SEV_THRESHOLD_ENABLED = new ShowMode("SHOW_SEV_THRESHOLD_ENABLED", 1, LocalizedText.usingSeverityThreshold.join(new String[0]));
    SHOW_ALARM_TREE = new ShowMode("SHOW_ALARM_TREE", 2, Messages.alarmTree.join(new String[0]));
    // EnumBase.register receives this cloned array, so the registered list holds the three
    // constants in ordinal order.
    final ShowMode[] values = new ShowMode[] { ShowMode.SHOW_DEFAULT, ShowMode.SHOW_SEV_THRESHOLD_ENABLED, ShowMode.SHOW_ALARM_TREE }.clone();
    Class type = ShowMode.enumClass;
    if (type == null) {
      type = new ShowMode[0].getClass().getComponentType();
    }
    enumClass = type;
    EnumBase.register(values, type);
  }
}
