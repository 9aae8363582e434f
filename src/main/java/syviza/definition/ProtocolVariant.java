/*
 * Holds the two protocol variants, SNMP and Engineering, each registered in a NameRegistry under a
 * short key that fromName looks up.
 */
package syviza.definition;

public final class ProtocolVariant {
   /**
    * Declared before SNMP and ENGINEERING because Java initializes static fields in textual order;
    * placed after them, the constructors would call register on null.
    */
   private static final NameRegistry nameRegistry = new NameRegistry();
   public static final ProtocolVariant SNMP = new ProtocolVariant("SNMP", "SNMP");
   public static final ProtocolVariant ENGINEERING = new ProtocolVariant("Engineering", "ENGR");
   private final String name;

   // unknown keys fall back to SNMP
   public static ProtocolVariant fromName(String key) {
      ProtocolVariant variant;
      if ((variant = (ProtocolVariant)nameRegistry.lookup(key)) == null) {
         variant = SNMP;
      }

      return variant;
   }

   private ProtocolVariant(String name, String key) {
      this.name = name;
      nameRegistry.register(key, this);
   }

   /**
    * The display name, "SNMP" or "Engineering".
    */
   public final String getName() {
      return this.name;
   }

   public final String toString() {
      return this.name;
   }
}
