/*
 * Enumerated alarm I/O condition state with two constants, asserted (1) and deasserted (2),
 * registered together in an EnumTable named "alarmIoCondition".
 */
package unnamed;

/**
 * State of an alarm I/O condition.
 */
public final class AlarmState extends EnumBase {

   public static final AlarmState assertedState = new AlarmState(Messages.asserted.format(new String[0]), 1);

   public static final AlarmState deassertedState = new AlarmState(Messages.deasserted.format(new String[0]), 2);

   /**
    * Alarm condition type.
    */
   public static final EnumTable alarmIoConditionType =
         new EnumTable("alarmIoCondition", AlarmState.class, new ValueFactory());

   protected AlarmState(final String name, final int value) {
      super(name, value);
   }
}
