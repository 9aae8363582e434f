/*
 * Line-rate modes built from a wmt LineRate. The static block creates five constants with the
 * values 1 to 5, then builds CIRCUIT_TYPE_FACTORY as an EnumTable over this class. forIndex looks
 * a mode up by number through forValue. The rate and capacity methods hand their count argument
 * straight to the stored LineRate.
 */
package unnamed;

public final class Mode extends EnumBase implements SpeedSetting {
   public static final Mode SPEED_ONE_MBPS;
   public static final Mode SPEED_TWO_MBPS;
   public static final Mode SPEED_THREE_MBPS;
   public static final Mode SPEED_FOUR_MBPS;
   public static final Mode SPEED_FIVE_MBPS;
   private final wmt.common.framework.LineRate speed;
   public static final EnumTable CIRCUIT_TYPE_FACTORY;
   private static Class arrayElementClass;

   static {
      Class elementClass;
      // Caches Mode.class in arrayElementClass; the component type of Mode[] is Mode itself. The
      // same cache check is repeated in the static block and in forIndex.
      if((elementClass = arrayElementClass) == null) {
         elementClass = new Mode[0].getClass().getComponentType();
         arrayElementClass = elementClass;
      }

      elementClass.desiredAssertionStatus();
      SPEED_ONE_MBPS = new Mode(wmt.common.framework.LineRate.RATE_1, 1);
      SPEED_TWO_MBPS = new Mode(wmt.common.framework.LineRate.RATE_2, 2);
      SPEED_THREE_MBPS = new Mode(wmt.common.framework.LineRate.RATE_3, 3);
      SPEED_FOUR_MBPS = new Mode(wmt.common.framework.LineRate.RATE_4, 4);
      SPEED_FIVE_MBPS = new Mode(wmt.common.framework.LineRate.RATE_5, 5);
      Class factoryClass;
      if((factoryClass = arrayElementClass) == null) {
         factoryClass = new Mode[0].getClass().getComponentType();
         arrayElementClass = factoryClass;
      }

      // The table is built only after the five constants exist.
      CIRCUIT_TYPE_FACTORY = new EnumTable("circuitTypeSetting", factoryClass, new ItemFactory6());
   }

   private Mode(wmt.common.framework.LineRate rate, int value) {
      // The display name is the megabit value for count 1, then "Mbps", then the rate label and
      // unit in parentheses: if getMegabits(1) gives 2, doubleValue turns it into "2.0Mbps ("
      // followed by the label, the unit and ")".
      super(rate.getMegabits(1).doubleValue() + "Mbps" + " (" + rate.getLabel() + " " + Messages.rateUnit.format(new String[0]) + ")", value);
      this.speed = rate;
   }

   private Mode(String name, int value, byte unused) {
      super(name, value);
      // Modes built from a name alone get LineRate.UNSPECIFIED, so their rate and capacity methods
      // use that rate.
      this.speed = wmt.common.framework.LineRate.UNSPECIFIED;
   }

   public static Mode forIndex(int index) {
      Class elementClass;
      if((elementClass = arrayElementClass) == null) {
         elementClass = new Mode[0].getClass().getComponentType();
         arrayElementClass = elementClass;
      }

      // In the static block the five constants received the values 1 to 5, so forIndex(3) is
      // expected to find SPEED_THREE_MBPS.
      return (Mode)forValue(elementClass, index);
   }

   public final wmt.common.framework.LineRate getSpeed() {
      return this.speed;
   }

   public final long getBaseRate() {
      // The base rate is the rate for a count of 1.
      return this.speed.getRate(1);
   }

   public final long getRateAt(int count) {
      return this.speed.getRate(count);
   }

   public final long getCapacityAt(int count) {
      return this.speed.getCapacity(count);
   }

   /**
    * Package-private entry point for building a Mode from a name and value; the byte only selects
    * the private constructor.
    */
   Mode(String name, int value) {
      this(name, value, (byte)0);
   }
}
