/*
 * Defines the fixed set of CapacityType constants and gathers them into the capacityType
 * EnumTable. Each constant pairs a display string with a numeric code, and the codes run from 0 to
 * 109. One static block makes every constant in ascending code order through the private
 * four-argument constructor, which hands the name and code to EnumBase and then sets merged
 * attributes. Sixteen constants are also kept in public fields; the others are created without
 * being stored here. The table is built last with a CapacityTypeFactory, and the package-private
 * three-argument constructor lets other classes in the package make further instances built the
 * same way.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

/**
 * The class is final and has no public constructor, so new instances can be made only here or by
 * classes in syviza.definition.
 */
public final class CapacityType extends DeviceEntry
{
    /**
     * Code 0, the first constant created, named "None".
     */
    public static final CapacityType none;

    /**
     * Holds the "16xE1" constant at code 2; the neighbouring E1 counts at codes 1 and 3 have no
     * field.
     */
    public static final CapacityType sixteenE1;

    /**
     * Holds code 37, named "1xOC192".
     */
    public static final CapacityType oc192x1;

    /**
     * Holds code 53, the first of the ETSI MHz entries; another "28MHz ETSI" is created at code
     * 105, and this field does not refer to it.
     */
    public static final CapacityType etsi28MHz;

    /**
     * Holds the later "1xOC3" at code 61, not the earlier one at code 29.
     */
    public static final CapacityType oc3x1;

    /**
     * Holds code 65; "1xSTM1+E1" is created again at code 102, and this field does not refer to
     * that one.
     */
    public static final CapacityType stm1PlusE1;

    /**
     * Holds code 66, "56MHz ETSI"; code 106 reuses that name.
     */
    public static final CapacityType etsi56MHz;

    /**
     * The seven ANSI MHz fields from here to ansi80MHz hold the consecutive codes 67 through 73,
     * in the order they are declared.
     */
    public static final CapacityType ansi5MHz;

    public static final CapacityType ansi10MHz;

    public static final CapacityType ansi20MHz;

    public static final CapacityType ansi30MHz;

    public static final CapacityType ansi40MHz;

    public static final CapacityType ansi50MHz;

    public static final CapacityType ansi80MHz;

    /**
     * Holds code 75, "Generic ETSI"; genericAnsi follows at code 76.
     */
    public static final CapacityType genericEtsi;

    public static final CapacityType genericAnsi;

    /**
     * The two rates of the service channel, which the radio does not report: the high rate
     * (code 110) and the low rate (code 111) that the service channel's model runs at.
     */
    public static final CapacityType HIGH_RATE;

    public static final CapacityType LOW_RATE;

    /**
     * It is assigned at the very end of the static block, so it is still null while every
     * constant's constructor runs.
     */
    public static final EnumTable capacityType;

    // The byte parameter only keeps this constructor apart from the package-private one.
    private CapacityType(final String s, final int value, final AttributeMapUtil[] aattr, final byte marker)
    {
        // Name and code go to EnumBase; this class has no instance fields of its own, so all
        // per-constant state lives in EnumBase.
        super(s,value);
        // The attribute arrays are merged into one value before it is set; every constant in the
        // static block passes an empty array.
        setAttributes(AttributeMapUtil.merge(aattr));
    }

    /**
     * Other classes in this package can make further values through this constructor; it forwards
     * with marker 0, so the result is built exactly like the constants below.
     */
    CapacityType(final String s, final int value, final AttributeMapUtil[] aattr)
    {
        this(s,value,aattr,(byte)0);
    }

    /**
     * The text that a licence description shows for this capacity: its display name.
     */
    public final String describe()
    {
        return getDisplay();
    }

    /**
     * Runs once, when the class initializes: it creates codes 0 to 109 in ascending order, stores
     * selected ones in fields, and then builds the table.
     */
    static
    {
        // Code 0 is a real constant here, named "None".
        none = new CapacityType("None",0,new AttributeMapUtil[0],(byte)0);
        // Constants with no field are still constructed, for whatever EnumBase does with them in
        // super(s,value); nothing in this class holds a reference to them.
        new CapacityType("8xE1",1,new AttributeMapUtil[0],(byte)0);
        sixteenE1 = new CapacityType("16xE1",2,new AttributeMapUtil[0],(byte)0);
        new CapacityType("32xE1",3,new AttributeMapUtil[0],(byte)0);
        new CapacityType("4xDS1",4,new AttributeMapUtil[0],(byte)0);
        new CapacityType("8xDS1",5,new AttributeMapUtil[0],(byte)0);
        new CapacityType("12xDS1",6,new AttributeMapUtil[0],(byte)0);
        new CapacityType("28xDS1",7,new AttributeMapUtil[0],(byte)0);
        new CapacityType("1xE3",8,new AttributeMapUtil[0],(byte)0);
        new CapacityType("2xE3",9,new AttributeMapUtil[0],(byte)0);
        new CapacityType("3xE3",10,new AttributeMapUtil[0],(byte)0);
        new CapacityType("4xE3",11,new AttributeMapUtil[0],(byte)0);
        new CapacityType("5xE3",12,new AttributeMapUtil[0],(byte)0);
        new CapacityType("6xE3",13,new AttributeMapUtil[0],(byte)0);
        new CapacityType("7xE3",14,new AttributeMapUtil[0],(byte)0);
        new CapacityType("8xE3",15,new AttributeMapUtil[0],(byte)0);
        new CapacityType("1xDS3",16,new AttributeMapUtil[0],(byte)0);
        new CapacityType("2xDS3",17,new AttributeMapUtil[0],(byte)0);
        new CapacityType("3xDS3",18,new AttributeMapUtil[0],(byte)0);
        new CapacityType("4xDS3",19,new AttributeMapUtil[0],(byte)0);
        new CapacityType("5xDS3",20,new AttributeMapUtil[0],(byte)0);
        new CapacityType("6xDS3",21,new AttributeMapUtil[0],(byte)0);
        // First "1xSTM1", at code 22; the same name returns at code 51.
        new CapacityType("1xSTM1",22,new AttributeMapUtil[0],(byte)0);
        new CapacityType("2xSTM1",23,new AttributeMapUtil[0],(byte)0);
        new CapacityType("10BaseT",24,new AttributeMapUtil[0],(byte)0);
        new CapacityType("100BaseT",25,new AttributeMapUtil[0],(byte)0);
        new CapacityType("1GigEth",26,new AttributeMapUtil[0],(byte)0);
        new CapacityType("14xDS1",27,new AttributeMapUtil[0],(byte)0);
        new CapacityType("16xDS1",28,new AttributeMapUtil[0],(byte)0);
        // First "1xOC3", at code 29; the field oc3x1 points at the second one, at code 61.
        new CapacityType("1xOC3",29,new AttributeMapUtil[0],(byte)0);
        new CapacityType("2xOC3",30,new AttributeMapUtil[0],(byte)0);
        new CapacityType("4xE1",31,new AttributeMapUtil[0],(byte)0);
        new CapacityType("48xE1",32,new AttributeMapUtil[0],(byte)0);
        new CapacityType("64xE1",33,new AttributeMapUtil[0],(byte)0);
        new CapacityType("56xDS1",34,new AttributeMapUtil[0],(byte)0);
        new CapacityType("84xDS1",35,new AttributeMapUtil[0],(byte)0);
        new CapacityType("75xE1",36,new AttributeMapUtil[0],(byte)0);
        oc192x1 = new CapacityType("1xOC192",37,new AttributeMapUtil[0],(byte)0);
        new CapacityType("5xE1",38,new AttributeMapUtil[0],(byte)0);
        new CapacityType("10xE1",39,new AttributeMapUtil[0],(byte)0);
        new CapacityType("20xE1",40,new AttributeMapUtil[0],(byte)0);
        new CapacityType("40xE1",41,new AttributeMapUtil[0],(byte)0);
        new CapacityType("52xE1",42,new AttributeMapUtil[0],(byte)0);
        new CapacityType("32xDS1",43,new AttributeMapUtil[0],(byte)0);
        new CapacityType("70xDS1",44,new AttributeMapUtil[0],(byte)0);
        new CapacityType("100xDS1",45,new AttributeMapUtil[0],(byte)0);
        new CapacityType("106xE1",46,new AttributeMapUtil[0],(byte)0);
        new CapacityType("127xDS1",47,new AttributeMapUtil[0],(byte)0);
        new CapacityType("27xE1",48,new AttributeMapUtil[0],(byte)0);
        new CapacityType("61xDS1",49,new AttributeMapUtil[0],(byte)0);
        new CapacityType("93xE1",50,new AttributeMapUtil[0],(byte)0);
        // Reuses the name "1xSTM1" from code 22 under a different code, so the name alone does not
        // single out one constant.
        new CapacityType("1xSTM1",51,new AttributeMapUtil[0],(byte)0);
        new CapacityType("100xE1",52,new AttributeMapUtil[0],(byte)0);
        // From code 53 on, most names give an MHz or Mbps figure with an ETSI or ANSI suffix
        // instead of a circuit count.
        etsi28MHz = new CapacityType("28MHz ETSI",53,new AttributeMapUtil[0],(byte)0);
        new CapacityType("256Mbps ETSI",54,new AttributeMapUtil[0],(byte)0);
        new CapacityType("312Mbps ETSI",55,new AttributeMapUtil[0],(byte)0);
        new CapacityType("357Mbps ETSI",56,new AttributeMapUtil[0],(byte)0);
        new CapacityType("190Mbps ANSI",57,new AttributeMapUtil[0],(byte)0);
        new CapacityType("262Mbps ANSI",58,new AttributeMapUtil[0],(byte)0);
        new CapacityType("326Mbps ANSI",59,new AttributeMapUtil[0],(byte)0);
        new CapacityType("356Mbps ANSI",60,new AttributeMapUtil[0],(byte)0);
        // Assigning oc3x1 here, rather than at code 29, ties the field to the later code.
        oc3x1 = new CapacityType("1xOC3",61,new AttributeMapUtil[0],(byte)0);
        new CapacityType("2xE1",62,new AttributeMapUtil[0],(byte)0);
        new CapacityType("14MHz ETSI",63,new AttributeMapUtil[0],(byte)0);
        new CapacityType("7MHz ETSI",64,new AttributeMapUtil[0],(byte)0);
        stm1PlusE1 = new CapacityType("1xSTM1+E1",65,new AttributeMapUtil[0],(byte)0);
        etsi56MHz = new CapacityType("56MHz ETSI",66,new AttributeMapUtil[0],(byte)0);
        ansi5MHz = new CapacityType("5MHz ANSI",67,new AttributeMapUtil[0],(byte)0);
        ansi10MHz = new CapacityType("10MHz ANSI",68,new AttributeMapUtil[0],(byte)0);
        ansi20MHz = new CapacityType("20MHz ANSI",69,new AttributeMapUtil[0],(byte)0);
        ansi30MHz = new CapacityType("30MHz ANSI",70,new AttributeMapUtil[0],(byte)0);
        ansi40MHz = new CapacityType("40MHz ANSI",71,new AttributeMapUtil[0],(byte)0);
        ansi50MHz = new CapacityType("50MHz ANSI",72,new AttributeMapUtil[0],(byte)0);
        ansi80MHz = new CapacityType("80MHz ANSI",73,new AttributeMapUtil[0],(byte)0);
        // Code 74 sits between the ANSI MHz run and the two generic entries and has no field.
        new CapacityType("1xOC768",74,new AttributeMapUtil[0],(byte)0);
        genericEtsi = new CapacityType("Generic ETSI",75,new AttributeMapUtil[0],(byte)0);
        genericAnsi = new CapacityType("Generic ANSI",76,new AttributeMapUtil[0],(byte)0);
        // From code 77 on, names often repeat earlier ones: "115xDS1" appears at codes 80, 82 and
        // 98, and "87xDS1" at codes 78 and 97.
        new CapacityType("29xDS1",77,new AttributeMapUtil[0],(byte)0);
        new CapacityType("87xDS1",78,new AttributeMapUtil[0],(byte)0);
        new CapacityType("36xDS1",79,new AttributeMapUtil[0],(byte)0);
        new CapacityType("115xDS1",80,new AttributeMapUtil[0],(byte)0);
        new CapacityType("21xDS1",81,new AttributeMapUtil[0],(byte)0);
        new CapacityType("115xDS1",82,new AttributeMapUtil[0],(byte)0);
        new CapacityType("51xE1",83,new AttributeMapUtil[0],(byte)0);
        new CapacityType("14xE1",84,new AttributeMapUtil[0],(byte)0);
        new CapacityType("15xE1",85,new AttributeMapUtil[0],(byte)0);
        new CapacityType("28xE1",86,new AttributeMapUtil[0],(byte)0);
        new CapacityType("31xE1",87,new AttributeMapUtil[0],(byte)0);
        new CapacityType("165xDS1",88,new AttributeMapUtil[0],(byte)0);
        new CapacityType("178xE1",89,new AttributeMapUtil[0],(byte)0);
        new CapacityType("40MHz ETSI",90,new AttributeMapUtil[0],(byte)0);
        new CapacityType("2xSTM1+E1",91,new AttributeMapUtil[0],(byte)0);
        new CapacityType("88xE1",92,new AttributeMapUtil[0],(byte)0);
        new CapacityType("130xE1",93,new AttributeMapUtil[0],(byte)0);
        new CapacityType("75xE1",94,new AttributeMapUtil[0],(byte)0);
        new CapacityType("207xDS1",95,new AttributeMapUtil[0],(byte)0);
        new CapacityType("64xE1",96,new AttributeMapUtil[0],(byte)0);
        new CapacityType("87xDS1",97,new AttributeMapUtil[0],(byte)0);
        new CapacityType("115xDS1",98,new AttributeMapUtil[0],(byte)0);
        new CapacityType("165xDS1",99,new AttributeMapUtil[0],(byte)0);
        new CapacityType("100xDS1",100,new AttributeMapUtil[0],(byte)0);
        new CapacityType("151xDS1",101,new AttributeMapUtil[0],(byte)0);
        // Codes 102 to 109 all reuse names already given to lower codes, for example "1xSTM1+E1"
        // at 65 and "50MHz ANSI" at 72.
        new CapacityType("1xSTM1+E1",102,new AttributeMapUtil[0],(byte)0);
        new CapacityType("2xSTM1+E1",103,new AttributeMapUtil[0],(byte)0);
        new CapacityType("50MHz ANSI",104,new AttributeMapUtil[0],(byte)0);
        new CapacityType("28MHz ETSI",105,new AttributeMapUtil[0],(byte)0);
        new CapacityType("56MHz ETSI",106,new AttributeMapUtil[0],(byte)0);
        new CapacityType("40MHz ETSI",107,new AttributeMapUtil[0],(byte)0);
        new CapacityType("30MHz ANSI",108,new AttributeMapUtil[0],(byte)0);
        // Code 109 is the highest, and every code from 0 to 109 is used with no gaps.
        new CapacityType("40MHz ANSI",109,new AttributeMapUtil[0],(byte)0);
        HIGH_RATE = new CapacityType("High Rate",110,new AttributeMapUtil[0],(byte)0);
        LOW_RATE = new CapacityType("Low Rate",111,new AttributeMapUtil[0],(byte)0);
        // Built only after code 109 exists, so everything the static block made is in place when
        // the table is constructed from the class object and a CapacityTypeFactory.
        capacityType = new EnumTable("CapacityType",CapacityType.class,new CapacityTypeFactory());
    }
}
