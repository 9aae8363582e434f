/*
 * Presents an alarm definition together with an optional named override. The name and severity
 * come from the override when one is given, and from the definition otherwise. The event OID and
 * the description URL always come from the definition. Equality and the hash code are handed to
 * ReflectionUtil, which works on this object.
 */
package unnamed;

import java.net.URL;

import wmt.common.framework.EventOID;

public final class AlarmView
   implements Expression
{

   private final wmt.common.framework.AlarmDefinition _alarmDefinition;
   /**
    * May be null, and then the definition supplies every value. The definition itself must be
    * non-null for any getter that reads it.
    */
   private final NamedAlarm _override;

   public AlarmView(
      wmt.common.framework.AlarmDefinition alarmDefinition,
      NamedAlarm override)
   {
      _alarmDefinition = alarmDefinition;
      _override = override;
   }

   public final String getName()
   {
      return _override != null
         ? _override.getName()
         : _alarmDefinition.getName();
   }

   public final wmt.common.framework.Severity getSeverity()
   {
      return _override != null
         ? _override.getSeverity()
         : _alarmDefinition.getSeverity();
   }

   public final boolean equals(Object o)
   {
      return ReflectionUtil.fieldsEqual(this, o);
   }

   public final int hashCode()
   {
      return ReflectionUtil.computeHashCode(this);
   }

   /**
    * This returns the same field as getAlarmDefinition.
    */
   public final wmt.common.framework.AlarmDefinition getDefinition()
   {
      return _alarmDefinition;
   }

   public final EventOID getEventOID()
   {
      return _alarmDefinition.getEventOID();
   }

   public final wmt.common.framework.AlarmDefinition getAlarmDefinition()
   {
      return _alarmDefinition;
   }

   public final URL getDescriptionURL()
   {
      return _alarmDefinition.getDescriptionURL();
   }

   public final NamedAlarm getOverride()
   {
      return _override;
   }

}
