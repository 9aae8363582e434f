/*
 * Immutable identity made of four parts: channel type, CTU type, slot and mode. It can be built
 * from a packed int of flags, from a textual name, or from a framework context id through that
 * id's string form. flags() packs the parts back into an int by OR-ing their codes. equals and
 * hashCode use all four parts, so ids built by different routes are equal when their parts match.
 * ACTIVE and PASSIVE are the terminal identities on CTU_A slot 0, one for each mode.
 */
package unnamed;


public final class ContextId {
   /**
    * Shared terminal identities that differ only in mode; both are assigned in the static block at
    * the end of the class.
    */
   public static final ContextId ACTIVE;
   public static final ContextId PASSIVE;
   /**
    * Despite the field names, these hold the part objects themselves; each part supplies its own
    * bits through code() when flags() is built.
    */
   private final ChannelType kindCode;
   private final CtuType portCode;
   private final Slot2 ringCode;
   private final ContextMode modeCode;

   /**
    * Private, so outside code gets ids only through the flags constructor, the parse methods,
    * asPassive or the two constants.
    */
   private ContextId(ChannelType slotType, CtuType ctuTarget, Slot2 slot, ContextMode channel) {
      ContextValidator.requireNonNull(slotType, ctuTarget, slot, channel);
      this.kindCode = slotType;
      this.portCode = ctuTarget;
      this.ringCode = slot;
      this.modeCode = channel;
   }

   /**
    * Hands the same flags int to each part's factory, so one int carries all four parts.
    */
   public ContextId(int flags) {
      this(ChannelType.fromCode(flags), CtuType.fromValue(flags), Slot2.fromMask(flags), ContextMode.fromCode(flags));
   }

   /**
    * Relies on the framework id's toString() giving one of the names parseName knows; any other
    * text makes parseName throw IllegalArgumentException.
    */
   public static ContextId parse(wmt.common.framework.ContextId frameworkId, boolean active) {
      return parseName(frameworkId.toString(), active);
   }

   /**
    * Matches the name, ignoring case, against a fixed table and always uses CTU_A; the active flag
    * only chooses the mode. For example, "ODU3" with active false gives ODU, CTU_A, SLOT_3,
    * PASSIVE. Slot names run from 1 to 12, odu names from 1 to 10, and prot and ring names from 0
    * to 9. A null name throws NullPointerException at the first comparison.
    */
   public static ContextId parseName(String name, boolean active) {
      ContextMode mode = active ? ContextMode.ACTIVE : ContextMode.PASSIVE;
      if (name.equalsIgnoreCase("slot1")) {
         return new ContextId(ChannelType.SLOT, CtuType.CTU_A, Slot2.SLOT_1, mode);
      } else if (name.equalsIgnoreCase("slot1a")) {
         return new ContextId(ChannelType.ODUA, CtuType.CTU_A, Slot2.SLOT_1, mode);
      } else if (name.equalsIgnoreCase("slot1b")) {
         return new ContextId(ChannelType.ODUB, CtuType.CTU_A, Slot2.SLOT_1, mode);
      } else if (name.equalsIgnoreCase("slot2")) {
         return new ContextId(ChannelType.SLOT, CtuType.CTU_A, Slot2.SLOT_2, mode);
      } else if (name.equalsIgnoreCase("slot3")) {
         return new ContextId(ChannelType.SLOT, CtuType.CTU_A, Slot2.SLOT_3, mode);
      } else if (name.equalsIgnoreCase("slot4")) {
         return new ContextId(ChannelType.SLOT, CtuType.CTU_A, Slot2.SLOT_4, mode);
      } else if (name.equalsIgnoreCase("slot5")) {
         return new ContextId(ChannelType.SLOT, CtuType.CTU_A, Slot2.SLOT_5, mode);
      } else if (name.equalsIgnoreCase("slot6")) {
         return new ContextId(ChannelType.SLOT, CtuType.CTU_A, Slot2.SLOT_6, mode);
      } else if (name.equalsIgnoreCase("slot7")) {
         return new ContextId(ChannelType.SLOT, CtuType.CTU_A, Slot2.SLOT_7, mode);
      } else if (name.equalsIgnoreCase("slot8")) {
         return new ContextId(ChannelType.SLOT, CtuType.CTU_A, Slot2.SLOT_8, mode);
      } else if (name.equalsIgnoreCase("slot9")) {
         return new ContextId(ChannelType.SLOT, CtuType.CTU_A, Slot2.SLOT_9, mode);
      } else if (name.equalsIgnoreCase("slot10")) {
         return new ContextId(ChannelType.SLOT, CtuType.CTU_A, Slot2.SLOT_10, mode);
      } else if (name.equalsIgnoreCase("slot11")) {
         return new ContextId(ChannelType.SLOT, CtuType.CTU_A, Slot2.SLOT_11, mode);
      } else if (name.equalsIgnoreCase("slot12")) {
         return new ContextId(ChannelType.SLOT, CtuType.CTU_A, Slot2.SLOT_12, mode);
      } else if (name.equalsIgnoreCase("odu1")) {
         return new ContextId(ChannelType.ODU, CtuType.CTU_A, Slot2.SLOT_1, mode);
      } else if (name.equalsIgnoreCase("odu1a")) {
         return new ContextId(ChannelType.ODUA, CtuType.CTU_A, Slot2.SLOT_1, mode);
      } else if (name.equalsIgnoreCase("odu1b")) {
         return new ContextId(ChannelType.ODUB, CtuType.CTU_A, Slot2.SLOT_1, mode);
      } else if (name.equalsIgnoreCase("odu2")) {
         return new ContextId(ChannelType.ODU, CtuType.CTU_A, Slot2.SLOT_2, mode);
      } else if (name.equalsIgnoreCase("odu3")) {
         return new ContextId(ChannelType.ODU, CtuType.CTU_A, Slot2.SLOT_3, mode);
      } else if (name.equalsIgnoreCase("odu4")) {
         return new ContextId(ChannelType.ODU, CtuType.CTU_A, Slot2.SLOT_4, mode);
      } else if (name.equalsIgnoreCase("odu5")) {
         return new ContextId(ChannelType.ODU, CtuType.CTU_A, Slot2.SLOT_5, mode);
      } else if (name.equalsIgnoreCase("odu6")) {
         return new ContextId(ChannelType.ODU, CtuType.CTU_A, Slot2.SLOT_6, mode);
      } else if (name.equalsIgnoreCase("odu7")) {
         return new ContextId(ChannelType.ODU, CtuType.CTU_A, Slot2.SLOT_7, mode);
      } else if (name.equalsIgnoreCase("odu8")) {
         return new ContextId(ChannelType.ODU, CtuType.CTU_A, Slot2.SLOT_8, mode);
      } else if (name.equalsIgnoreCase("odu9")) {
         return new ContextId(ChannelType.ODU, CtuType.CTU_A, Slot2.SLOT_9, mode);
      } else if (name.equalsIgnoreCase("odu10")) {
         return new ContextId(ChannelType.ODU, CtuType.CTU_A, Slot2.SLOT_10, mode);
      } else if (name.equalsIgnoreCase("idu")) {
         return new ContextId(ChannelType.IDU, CtuType.CTU_A, Slot2.SLOT_0, mode);
      } else if (name.equalsIgnoreCase("terminal")) {
         return new ContextId(ChannelType.TERMINAL, CtuType.CTU_A, Slot2.SLOT_0, mode);
      } else if (name.equalsIgnoreCase("prot0")) {
         return new ContextId(ChannelType.PROT, CtuType.CTU_A, Slot2.SLOT_0, mode);
      } else if (name.equalsIgnoreCase("prot1")) {
         return new ContextId(ChannelType.PROT, CtuType.CTU_A, Slot2.SLOT_1, mode);
      } else if (name.equalsIgnoreCase("prot2")) {
         return new ContextId(ChannelType.PROT, CtuType.CTU_A, Slot2.SLOT_2, mode);
      } else if (name.equalsIgnoreCase("prot3")) {
         return new ContextId(ChannelType.PROT, CtuType.CTU_A, Slot2.SLOT_3, mode);
      } else if (name.equalsIgnoreCase("prot4")) {
         return new ContextId(ChannelType.PROT, CtuType.CTU_A, Slot2.SLOT_4, mode);
      } else if (name.equalsIgnoreCase("prot5")) {
         return new ContextId(ChannelType.PROT, CtuType.CTU_A, Slot2.SLOT_5, mode);
      } else if (name.equalsIgnoreCase("prot6")) {
         return new ContextId(ChannelType.PROT, CtuType.CTU_A, Slot2.SLOT_6, mode);
      } else if (name.equalsIgnoreCase("prot7")) {
         return new ContextId(ChannelType.PROT, CtuType.CTU_A, Slot2.SLOT_7, mode);
      } else if (name.equalsIgnoreCase("prot8")) {
         return new ContextId(ChannelType.PROT, CtuType.CTU_A, Slot2.SLOT_8, mode);
      } else if (name.equalsIgnoreCase("prot9")) {
         return new ContextId(ChannelType.PROT, CtuType.CTU_A, Slot2.SLOT_9, mode);
      } else if (name.equalsIgnoreCase("ring0")) {
         return new ContextId(ChannelType.RING, CtuType.CTU_A, Slot2.SLOT_0, mode);
      } else if (name.equalsIgnoreCase("ring1")) {
         return new ContextId(ChannelType.RING, CtuType.CTU_A, Slot2.SLOT_1, mode);
      } else if (name.equalsIgnoreCase("ring2")) {
         return new ContextId(ChannelType.RING, CtuType.CTU_A, Slot2.SLOT_2, mode);
      } else if (name.equalsIgnoreCase("ring3")) {
         return new ContextId(ChannelType.RING, CtuType.CTU_A, Slot2.SLOT_3, mode);
      } else if (name.equalsIgnoreCase("ring4")) {
         return new ContextId(ChannelType.RING, CtuType.CTU_A, Slot2.SLOT_4, mode);
      } else if (name.equalsIgnoreCase("ring5")) {
         return new ContextId(ChannelType.RING, CtuType.CTU_A, Slot2.SLOT_5, mode);
      } else if (name.equalsIgnoreCase("ring6")) {
         return new ContextId(ChannelType.RING, CtuType.CTU_A, Slot2.SLOT_6, mode);
      } else if (name.equalsIgnoreCase("ring7")) {
         return new ContextId(ChannelType.RING, CtuType.CTU_A, Slot2.SLOT_7, mode);
      } else if (name.equalsIgnoreCase("ring8")) {
         return new ContextId(ChannelType.RING, CtuType.CTU_A, Slot2.SLOT_8, mode);
      } else if (name.equalsIgnoreCase("ring9")) {
         return new ContextId(ChannelType.RING, CtuType.CTU_A, Slot2.SLOT_9, mode);
      } else {
         throw new IllegalArgumentException("Unknown context id '" + name + "'");
      }
   }

   /**
    * Combines the four codes with bitwise OR, so the int is a lossless pack only if no two parts'
    * codes share bits.
    */
   public final int flags() {
      return this.kindCode.code() | this.portCode.code() | this.ringCode.code() | this.modeCode.code();
   }

   /**
    * Compares the parts with equals in the order kind, port, ring, mode and stops at the first
    * difference.
    */
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ContextId)) {
         return false;
      } else {
         ContextId other = (ContextId)o;
         if (!this.kindCode.equals(other.kindCode)) {
            return false;
         } else if (!this.portCode.equals(other.portCode)) {
            return false;
         } else if (!this.ringCode.equals(other.ringCode)) {
            return false;
         } else {
            return this.modeCode.equals(other.modeCode);
         }
      }
   }

   /**
    * Folds the four part hashes with multiplier 29, in the same order equals compares them, so
    * equal ids get equal hashes.
    */
   public final int hashCode() {
      return ((this.kindCode.hashCode() * 29 + this.portCode.hashCode()) * 29 + this.ringCode.hashCode()) * 29 + this.modeCode.hashCode();
   }

   public final String toString() {
      return "[ " + this.kindCode + ", " + this.portCode + ", " + this.ringCode + ", " + this.modeCode + " ]";
   }

   /**
    * Tests the mode by identity against the ACTIVE mode constant.
    */
   public final boolean isActive() {
      return this.modeCode == ContextMode.ACTIVE;
   }

   /**
    * Edits are made on the passive copy, so only passive identities are editable.
    */
   public final boolean isEditable() {
      return this.modeCode == ContextMode.PASSIVE;
   }

   /**
    * Always returns a new object, even when this id is already passive. Compare the result with
    * equals, not ==: ACTIVE.asPassive() equals PASSIVE but is a different instance.
    */
   public final ContextId asPassive() {
      return new ContextId(this.kindCode, this.portCode, this.ringCode, ContextMode.PASSIVE);
   }

   static {
      // Both constants are built through the validating private constructor and differ only in
      // mode.
      ACTIVE = new ContextId(ChannelType.TERMINAL, CtuType.CTU_A, Slot2.SLOT_0, ContextMode.ACTIVE);
      PASSIVE = new ContextId(ChannelType.TERMINAL, CtuType.CTU_A, Slot2.SLOT_0, ContextMode.PASSIVE);
   }
}
