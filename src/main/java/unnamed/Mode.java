/*
 * Line-rate modes built from a wmt LineRate. The static block creates five constants with the
 * values 1 to 5, then builds CIRCUIT_TYPE_FACTORY as an EnumTable over this class. forIndex looks
 * a mode up by number through forValue. The rate and capacity methods hand their count argument
 * straight to the stored LineRate.
 */
package unnamed;

public final class Mode extends EnumBase implements SpeedSetting, portal.publishers.Transformer2, wmt.common.framework.Quantity {
   public static final Mode SPEED_ONE_MBPS;
   public static final Mode SPEED_TWO_MBPS;
   public static final Mode SPEED_THREE_MBPS;
   public static final Mode SPEED_FOUR_MBPS;
   public static final Mode SPEED_FIVE_MBPS;
   private final wmt.common.framework.LineRate speed;
   public static final EnumTable CIRCUIT_TYPE_FACTORY;
   /** The circuit type a terminal has until it reports one: the standard line rate, E1. */
   public static final Mode standard;
   /** The European (E1) circuit type. */
   public static final Mode ETSI;
   /** The North American (T1) circuit type. */
   public static final Mode ANSI;
   /** The circuit type of a service that has no value yet. */
   public static final Mode UNDEFINED;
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

      standard = SPEED_ONE_MBPS;
      ETSI = SPEED_ONE_MBPS;
      ANSI = SPEED_TWO_MBPS;
      UNDEFINED = new Mode(wmt.common.framework.LineRate.UNSPECIFIED.getLabel(), 0);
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

   /** The mode with the given code, as forIndex. */
   public static Mode fromCode(int code) {
      return forIndex(code);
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

   /**
    * Reads a circuit type as the terminal codes it, or as already read; with none this type stands,
    * as the default.
    */
   public final Object transform(Object value) {
      return value instanceof Number ? CIRCUIT_TYPE_FACTORY.lookupOrFallback(((Number) value).intValue()) : value instanceof Mode ? value : this;
   }

   public final long getBaseRate() {
      // The base rate is the rate for a count of 1.
      return this.speed.getRate(1);
   }

   /** The rate of one line of this circuit type in bits per second, as getBaseRate. */
   public final long longValue() {
      return getBaseRate();
   }

   public final long getRateAt(int count) {
      return this.speed.getRate(count);
   }

   public final long getCapacityAt(int count) {
      return this.speed.getCapacity(count);
   }

   /** The rate of the given number of lines of this circuit type. */
   public final long rateFor(int count) {
      return getRateAt(count);
   }

   /** The capacity that the given number of lines of this type take up. */
   public final long amountFor(int count) {
      return getCapacityAt(count);
   }

   /** The capacity of the given number of ports of this type. */
   public final long sizeFor(int count) {
      return getCapacityAt(count);
   }

   /** The capacity assigned to the given number of slots of this type. */
   public final long assignmentFor(int count) {
      return getCapacityAt(count);
   }

   /** The frame structure the lines of this type carry: its line rate. */
   public final wmt.common.framework.Frame getFrame() {
      return this.speed;
   }

   /** The bus frame that lines of this type need, shown as the required bus type. */
   public final wmt.common.framework.FrameType getFrameType() {
      return wmt.common.framework.FrameType.forLine(this.speed);
   }

   /**
    * The link rate this type chooses: the one that runs at its line rate, or NONE when no link
    * rate does, so that the stored link rate stays.
    */
   public final wmt.common.framework.LinkRate getChoice() {
      return wmt.common.framework.LinkRate.forLine(this.speed);
   }

   /** The unit that connection sizes of this type are counted in: one line's capacity. */
   public final wmt.common.framework.SizeUnit getUnit() {
      return new DataWrapper(this.speed.getCapacity(1));
   }

   /** The duplex setting: a line of a fixed rate carries both directions at once. */
   public final syviza.definition.EthernetPortDuplex getDuplex() {
      return syviza.definition.EthernetPortDuplex.full;
   }

   /** The status a terminal reports by this type's code: the circuit type itself. */
   public final EnumBase getStatus() {
      return this;
   }

   /**
    * Package-private entry point for building a Mode from a name and value; the byte only selects
    * the private constructor.
    */
   Mode(String name, int value) {
      this(name, value, (byte)0);
   }
}
