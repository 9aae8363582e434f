/*
 * Names the thirteen slot codes a context's flags can carry in bits 12 to 15, and maps a flag mask
 * back to its slot. Each constant's value is its index times 4096, so SLOT_10 and SLOT_12 equal
 * 0xA000 and 0xC000.
 */
package unnamed;

public final class Slot2 extends NamedValue {
   public static final Slot2 SLOT_0 = new Slot2("SLOT_0", 0);
   public static final Slot2 SLOT_1 = new Slot2("SLOT_1", 4096);
   public static final Slot2 SLOT_2 = new Slot2("SLOT_2", 8192);
   public static final Slot2 SLOT_3 = new Slot2("SLOT_3", 12288);
   public static final Slot2 SLOT_4 = new Slot2("SLOT_4", 16384);
   public static final Slot2 SLOT_5 = new Slot2("SLOT_5", 20480);
   public static final Slot2 SLOT_6 = new Slot2("SLOT_6", 24576);
   public static final Slot2 SLOT_7 = new Slot2("SLOT_7", 28672);
   public static final Slot2 SLOT_8 = new Slot2("SLOT_8", 32768);
   public static final Slot2 SLOT_9 = new Slot2("SLOT_9", 36864);
   public static final Slot2 SLOT_10 = new Slot2("SLOT_10", '\uA000');
   public static final Slot2 SLOT_11 = new Slot2("SLOT_11", 45056);
   public static final Slot2 SLOT_12 = new Slot2("SLOT_12", '\uc000');

   private Slot2(String name, int value) {
      super(name, value);
   }

   /** The bits this slot adds to a context's flags. */
   public final int code() {
      return getValue();
   }

   // the slot is held in bits 12 to 15 of the mask
   public static Slot2 fromMask(int mask) {
      // Example: mask 0x3005 keeps 0x3000 = 12288 and yields SLOT_3; masks whose top bits are
      // 0xD000, 0xE000 or 0xF000 match no constant and give null.
      int slotValue = mask & '\uf000';
      return slotValue == SLOT_0.getValue()?SLOT_0:(slotValue == SLOT_1.getValue()?SLOT_1:(slotValue == SLOT_2.getValue()?SLOT_2:(slotValue == SLOT_3.getValue()?SLOT_3:(slotValue == SLOT_4.getValue()?SLOT_4:(slotValue == SLOT_5.getValue()?SLOT_5:(slotValue == SLOT_6.getValue()?SLOT_6:(slotValue == SLOT_7.getValue()?SLOT_7:(slotValue == SLOT_8.getValue()?SLOT_8:(slotValue == SLOT_9.getValue()?SLOT_9:(slotValue == SLOT_10.getValue()?SLOT_10:(slotValue == SLOT_11.getValue()?SLOT_11:(slotValue == SLOT_12.getValue()?SLOT_12:null))))))))))));
   }
}
