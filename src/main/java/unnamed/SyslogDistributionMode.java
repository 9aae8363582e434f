/*
 * Enumeration of syslog distribution modes registered in an EnumTable. The static block builds the
 * table first, then creates UDP with value 1 and TLS with value 3.
 */
package unnamed;

public final class SyslogDistributionMode extends EnumBase {
   public static final EnumTable TYPE;
   public static final SyslogDistributionMode UDP;
   private static final Class componentType;

   protected SyslogDistributionMode(String name, int value, String label) {
      super(name, value);
   }

   static {
      // The array's component type is this class, and it is recorded for the table.
      Class type = new SyslogDistributionMode[0].getClass().getComponentType();
      componentType = type;

      TYPE = new EnumTable("EventLogSyslogDistributionMode", type, new JwFactory());
      UDP = new SyslogDistributionMode("UDP", 1, "UDP");
      new SyslogDistributionMode("TLS", 3, "TLS");
   }
}
