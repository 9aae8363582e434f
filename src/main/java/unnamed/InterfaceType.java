package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import wmt.common.framework.NumberedPort;
import wmt.common.framework.PhysicalLocation;

/**
 * An enum safe class that defines interface types and provides helper
 * functions for looking those types up.
 *
 */
public final class InterfaceType extends EnumBase implements Comparable {

    //
    // Instance attributes
    //

    /** The row number of this interface type. */
    private final int rowNumber;

    /** The value of the sort order. */
    private final int sortOrder;

    //
    // Static attributes
    //

    // The different typed rows.
    public static final InterfaceType ROW_1 = new InterfaceType(Messages.interfaceRow1.join(), 16, 1, 0, (byte) 0);

    /**
     * ROW_10 has sort order 1, so it sorts between ROW_1 and ROW_2, even though it is left out of
     * allTypes.
     */
    public static final InterfaceType ROW_10 = new InterfaceType(Messages.interfaceRow10.join(), 32, 10, 1, (byte) 0);

    public static final InterfaceType ROW_2 =
        new InterfaceType(LocalizedText.interfaceRow2.join(), 49, 2, 2, (byte) 0);

    private static InterfaceType ROW_3 =
        new InterfaceType(LocalizedText.interfaceRow3.join(), 50, 3, 3, (byte) 0);

    private static InterfaceType ROW_4 =
        new InterfaceType(LocalizedText.interfaceRow4.join(), 51, 4, 4, (byte) 0);

    private static InterfaceType ROW_5 =
        new InterfaceType(LocalizedText.interfaceRow5.join(), 52, 5, 5, (byte) 0);

    private static InterfaceType ROW_6 =
        new InterfaceType(LocalizedText.interfaceRow6.join(), 53, 6, 6, (byte) 0);

    private static InterfaceType ROW_7 =
        new InterfaceType(LocalizedText.interfaceRow7.join(), 54, 7, 7, (byte) 0);

    private static InterfaceType ROW_8 =
        new InterfaceType(LocalizedText.interfaceRow8.join(), 55, 8, 8, (byte) 0);

    private static InterfaceType ROW_9 =
        new InterfaceType(LocalizedText.interfaceRow9.join(), 56, 9, 9, (byte) 0);

    private static InterfaceType ROW_11 =
        new InterfaceType(LocalizedText.interfaceRow11.join(), 57, 11, 10, (byte) 0);

    private static InterfaceType ROW_12 =
        new InterfaceType(LocalizedText.interfaceRow12.join(), 58, 12, 11, (byte) 0);

    public static final InterfaceType ROW_13 =
        new InterfaceType(LocalizedText.interfaceRow13.join(), 65, 13, 12, (byte) 0);

    public static final InterfaceType ROW_14 =
        new InterfaceType(LocalizedText.interfaceRow14.join(), 66, 14, 13, (byte) 0);

    public static final InterfaceType ROW_15 =
        new InterfaceType(LocalizedText.interfaceRow15.join(), 67, 15, 14, (byte) 0);

    public static final InterfaceType ROW_16 =
        new InterfaceType(LocalizedText.interfaceRow16.join(), 68, 16, 15, (byte) 0);

    public static final InterfaceType ROW_17 =
        new InterfaceType(LocalizedText.interfaceRow17.join(), 69, 17, 16, (byte) 0);

    public static final InterfaceType ROW_18 =
        new InterfaceType(LocalizedText.interfaceRow18.join(), 70, 18, 17, (byte) 0);

    /**
     * Code and row number are both -999, so fromRowNumber can never return this type.
     */
    public static final InterfaceType UNNUMBERED =
        new InterfaceType(LocalizedText.interfaceUnnumbered.join(), -999, -999, 18, (byte) 0);

    /** The interface types returned by getAll. This list is not sorted. */
    private static final InterfaceType[] allTypes = {
        ROW_1,
        ROW_2,
        ROW_3,
        ROW_4,

        ROW_5,
        ROW_6,
        ROW_7,
        ROW_8,

        ROW_9,
        ROW_11,
        ROW_12,
        ROW_13,

        ROW_14,
        ROW_15,
        ROW_16,
        ROW_17,

        ROW_18
    };

    /** The interface types that use multiple rows. */
    private static final InterfaceType[] sortedTypes = {
        ROW_13,
        ROW_14,
        ROW_15,
        ROW_16,
        ROW_17,
        ROW_18
    };

    /** A set of multirow interface types. */
    private static Set multiRowTypes;

    // The enum table for interface types.
    public static final EnumTable enumTable =
        new EnumTable(Messages.interfaceTypeTable.join(),
        new InterfaceType[0].getClass().getComponentType(),
        new InterfaceTypeFactory());

    /** The enum table of the interface types, as enumTable. */
    public static final EnumTable TYPE = enumTable;

    public static final EnumTable VALUES = enumTable;

    /** The cached class of the interface types. */
    private static Class classCache;

    static {

        // Create the multirow set.
        multiRowTypes = new TreeSet(Arrays.asList(sortedTypes));
    }

    //
    // Object
    //

    /**
     * Constructs an instance.
     *
     * @param   name    The name of the interface type.
     * @param   code  The code of the interface type.
     * @param   rowNumber The effective row number.
     * @param   sortOrder The sort order.
     * @param   marker  Unused; tells this constructor apart.
     */
    private InterfaceType(String name, int code, int rowNumber, int sortOrder, byte marker) {

        // Each type is registered by code through the superclass. fromCode and fromName find types
        // by that registration.
        super(name, code);

        this.rowNumber = rowNumber;
        this.sortOrder = sortOrder;

    } // ctor

    /**
     * Constructs an instance with the row number and sort order of an
     * unnumbered interface; the given row number and sort order are ignored.
     *
     * @param   name    The name of the interface type.
     * @param   code  The code of the interface type.
     * @param   rowNumber Ignored.
     * @param   sortOrder Ignored.
     */
    InterfaceType(String name, int code, int rowNumber, int sortOrder) {

        // This constructor ignores the row number and sort order it is given. The result shares
        // sort order 18 with UNNUMBERED, so compareTo treats the two as equal.
        this(name, code, -999, 18, (byte) 0);

    } // ctor

    //
    // Local methods
    //

    /**
     * Gets the row number of this type.
     *
     * @return  The row number of this type.
     */
    public final int getRowNumber() {

        return rowNumber;

    } // getRowNumber

    //
    // Comparable
    //

    /**
     * Compares this object with the specified object for order. Returns a negative integer, zero, or
     * a positive integer as this object is less than, equal to, or greater than the specified
     * object.
     *
     * @param   obj the <code>Object</code> to be compared.
     * @return  a negative integer, zero, or a positive integer as this object is less than, equal
     *          to, or greater than the specified object.
     * @throws  ClassCastException if the specified object's type prevents it from being compared to
     *          this Object.
     */
    public final int compareTo(Object obj) {

        // If this is not the same type, sort this one after it.
        if (!(obj instanceof InterfaceType)) {

            // Any object that is not an InterfaceType sorts before this one. Comparing the other
            // way round throws ClassCastException.
            return 1;
        }

        // Cast to item type.
        InterfaceType item2 = (InterfaceType) obj;

        // Sort orders run from 0 to 18, so this subtraction cannot overflow.
        return sortOrder - item2.sortOrder;

    } // compareTo

    //
    // Static methods
    //

    /**
     * Gets an interface type object based a specified code.
     *
     * @param   code    The code of the interface type.
     *
     * @return  An interface type.
     */
    public static InterfaceType fromCode(int code) {

        // The Class object is cached on first use. Every later lookup reuses the same key.
        return (InterfaceType) lookup(
            classCache != null ? classCache : (classCache = (new InterfaceType[0]).getClass().getComponentType()), code);

    } // fromCode

    /**
     * Gets all of the interface types.
     *
     * @return  All of the interface types.
     */
    public static InterfaceType[] getAll() {

        // getAll must return exactly 17 types: every ROW_n except ROW_10, and not UNNUMBERED.
        assert allTypes.length == 17;

        return allTypes;

    } // getAll

    /**
     * Gets an interface type from a numbered port.
     *
     * @param   port    The numbered port.
     *
     * @return  An interface type of the correct port.
     */
    public static InterfaceType fromNumbered(NumberedPort port) {

        // Get the port number.
        int portNumber = port.getNumber();
        // Only ports 1 to 10 are expected. The code is built from the character '0' (value 48), so
        // port 1 maps to code 49 (ROW_2) and port 2 maps to code 50 (ROW_3).
        assert portNumber > 0 && portNumber <= 10;

        // Return the correct interface type.
        return fromCode(portNumber
            + '0');

    } // fromNumbered

    /**
     * Gets the interface type of the unit at a physical location: as for a numbered port, the
     * location's index 1 maps to code 49 (ROW_2), 2 to code 50 (ROW_3), and so on.
     *
     * @param   location    The physical location of the unit.
     *
     * @return  An interface type.
     */
    public static InterfaceType fromCode(PhysicalLocation location) {

        return fromCode(location.getIndex() + '0');

    } // fromCode

    /**
     * Gets the interface type of the unit at a physical location, as fromCode.
     *
     * @param   location    The physical location of the unit.
     *
     * @return  An interface type.
     */
    public static InterfaceType fromLocation(PhysicalLocation location) {

        return fromCode(location);

    } // fromLocation

    /**
     * Indicates if an interface type represents a type that uses multiple rows.
     *
     * @param   type    The interface type to check for multirow.
     *
     * @return  true  if the interface type represents a type that uses multiple rows,
     *          false otherwise.
     */
    public static boolean isMultiRow(InterfaceType type) {

        // The TreeSet matches by compareTo, that is by sort order. Any type whose sort order is 12
        // to 17 counts as multirow.
        return multiRowTypes.contains(type);

    }

        /**
         * Gets an interface type based on the row number.
         *
         * @param   rowNumber The row number of the interface type.
         *
         * @return  An interface type based on the row number.
         */
        public static InterfaceType fromRowNumber(int rowNumber) {

            InterfaceType type = null;

            // Row numbers 1 to 18 map directly to the types. Every other value, including
            // UNNUMBERED's -999, throws.
            switch (rowNumber) {

            case 1: {

                type = ROW_1;
                break;
            }

            case 2: {

                type = ROW_2;
                break;
            }

            case 3: {

                type = ROW_3;
                break;
            }

            case 4: {

                type = ROW_4;
                break;
            }

            case 5: {

                type = ROW_5;
                break;
            }

            case 6: {

                type = ROW_6;
                break;
            }

            case 7: {

                type = ROW_7;
                break;
            }

            case 8: {

                type = ROW_8;
                break;
            }

            case 9: {

                type = ROW_9;
                break;
            }

            case 10: {

                type = ROW_10;
                break;
            }

            case 11: {

                type = ROW_11;
                break;
            }

            case 12: {
                type = ROW_12;
                break;
            }

            case 13: {

                type = InterfaceType.ROW_13;
                break;
            }

            case 14: {

                type = ROW_14;
                break;
            }

            case 15: {

                type = ROW_15;
                break;
            }

            case 16: {

                type = ROW_16;
                break;
            }

            case 17: {

                type = ROW_17;
                break;
            }

            case 18: {

                type = ROW_18;
                break;
            }

            default:
                throw  new IllegalArgumentException("row number "
                    + rowNumber
                    + " does not exist");
            } // switch

            return type;
        } // fromRowNumber

    /**
     * A predicate the determines the default interface type.
     *
     * @return  true  if this is the default interface type,
     *          false otherwise.
     */
    public final boolean isDefault() {

        // Only ROW_1 counts as the default type.
        return equals(ROW_1);

    } // isDefault

    /**
     * Whether a route over this interface type needs a next hop address; only ROW_1, the
     * broadcast interface, does.
     */
    public final boolean needsAddress() {
        return equals(ROW_1);
    }

    /** Whether the interface carries IPv4 with a next hop, as needsAddress. */
    public final boolean isIpv4() {
        return needsAddress();
    }

    /**
     * Get the network interface type associated with the given interface type
     * name.
     *
     * @param name The name we wish to query.
     * @return the interface type associated with the name
     */
    public static InterfaceType fromName(String name) {

        // Loop over all the know interface types.
        for (Iterator i = Arrays.asList(valuesOf(
            classCache != null ? classCache : (classCache = (new InterfaceType[0]).getClass().getComponentType())
            )).iterator(); i.hasNext(); ) {

            // Fetch the next one.
            InterfaceType nextCaptureType;

            // Compare the names.
            if ((nextCaptureType = (InterfaceType) i.next()).getName().equals(name)) {

                // Found a match.
                return nextCaptureType;
            } // end if
        } // end for loop

        // No type matched this name.
        throw  new IllegalArgumentException("Unknown InterfaceType name: " + name);
    }
}
