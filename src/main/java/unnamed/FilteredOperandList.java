package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import wmt.common.framework.ContextId;
import wmt.common.framework.ProtectionType;

/**
 * Removes disabled and restricted protection modes from a value's list
 * when the context's protection info is enabled. It also adds the owner's
 * source to the value's operands.
 *
 */
final class FilteredOperandList implements Expression, Operation {

    //
    // Instance attributes
    //

    /** The list of potential protection modes. */
    private final Operation value;
    final OperandSource owner;

    /** The relevant context identifier. */
    private final ContextId contextId;

    //
    // Construction
    //

    /**
     * Ctor.
     *
     * @param   owner      The owner of this operation.
     * @param   value      The value source.
     * @param   contextId  The relevant context identifier.
     */
    FilteredOperandList(
            OperandSource owner, Operation value, ContextId contextId) {

        this.owner = owner;

        this.value = value;
        this.contextId = contextId;

    } // ctor

    //
    // Function
    //

    /**
     * Returns the result of a function.
     * Function: Removes disabled and restricted protection modes from the
     * list when the context's protection info is enabled.
     *
     * @return  The result of the function.
     */
    public final List operate() {

            // Filter the data.
        List result = new ArrayList((Collection) value.operate());

        ProtectionInfo capacityManager;

        // Filtering happens only when the context's protection info is enabled. Otherwise the list
        // is returned unchanged.
        if ((capacityManager =
            owner.owner.infoFor(contextId)).isEnabled()) {

            // Look for a mode to exclude.
            for (Iterator i = result.iterator(); i.hasNext(); ) {

                ProtectionEntry nextLevel;
                ProtectionType mode;

                // Modes that are either disabled or restricted are dropped.
                if ((mode = (nextLevel = (ProtectionEntry) i.next()).getType()).isDisabled()
                    || mode.isRestricted()) {

                    // Exclude the mode.
                    i.remove();
                }
            }
        }

        return result;

    }

    /**
     * Sets the result of a function.
     * Function: Passes the inverse operation to the ValueSource.
     *
     * @param   value  The value to set the function to.
     */
    public final void inverse(List value) {

        // The inverse goes to the wrapped operation without filtering.
        this.value.inverse(value);

    }

    //
    // Local methods
    //

    /**
     * Returns an array of the input value potential links.
     * This list includes the ValueSource's operands and the owner's source.
     *
     * @return  An array of the input value potential links.
     */
    public final PublishedValue2[] getOperands() {

        List result;

        (result = new ArrayList(Arrays.asList(value.getOperands())))
            .add(owner.owner);

        // The owner's owner is appended last, after the value's own operands.
        return (PublishedValue2[]) result.toArray(
            new PublishedValue2[0]);

    }

    //
    // Object
    //

    /**
     * Determines object equality.
     * The values are equivalent if the other object is of the same type,
     * and all the fields of the two objects are equal.
     *
     * @param   rhs  The other object.
     *
     * @return  true  if the objects are equal,
     *          false otherwise.
     */
    public final boolean equals(final Object rhs) {

        // Equality and hashCode both use the same reflective field comparison, so equal objects
        // hash alike.
        return ReflectionUtil.fieldsEqual(this, rhs);

    } // equals

    /**
     * Calculates a hashcode for use in hashed containers or data structures.
     *
     * @return  a hashcode for the object.
     */
    public final int hashCode() {

        return ReflectionUtil.computeHashCode(this);

    } // hashCode

    /**
     * Sets the result of a function from an untyped value.
     *
     * @param   value  The list to set the function to.
     */
    public final void inverse(Object value) {

        // The value must be a List, or a ClassCastException is thrown.
        inverse((List) value);

    }

} // class FilteredOperandList
