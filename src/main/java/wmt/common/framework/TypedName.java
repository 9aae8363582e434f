package wmt.common.framework;

import unnamed.ContextValidator;

/**
 * Acts as a Global Identifier
 */
public final class TypedName implements Comparable {

    /**
     * Owner and name are both checked by validate, and equals and hashCode use them directly.
     */
    private final ModuleType owner;

    private final String name;

    /**
     * Constructor: TypedName
     * @param owner owner type
     * @param name for this member of the owner type
     */
    public TypedName(final ModuleType owner, final String name) {
        ContextValidator.requireNonNull(owner, name);
        this.owner = owner;
        this.name = name;
    }

    /**
     * Method: getName
     * @return Returns the name.
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Method: getOwner
     * @return Returns the owner.
     */
    public final ModuleType getOwner() {
        return owner;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Matching uses the exact class, so the class and its instances compare only with each
        // other.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final TypedName that = (TypedName) o;

        if (!name.equals(that.name)) {
            return false;
        }
        if (!owner.equals(that.owner)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        int result;
        result = owner.hashCode();
        result = 29 * result + name.hashCode();
        return result;
    }

    /**
     * Method: toString
     * @return String name of this object, without the owner type prefix
     */
    public final String toString() {
        return this.name;
    }

    /**
     * Method: compareTo
     * @param o
     * @return the result of comparing the owners, then the names, or 1 if o is null
     */
    public final int compareTo(final Object o) {

        // The cast comes before the type check, so a non-TypedName argument throws
        // ClassCastException; a null passes the cast and returns 1.
        final TypedName other = (TypedName) o;

        if (!(other instanceof TypedName)) {
            return 1;
        }

        final ModuleType otherOwner = other.owner;

        final int ownerOrder = owner.compareTo(otherOwner);
        if (ownerOrder != 0) {
            return ownerOrder;
        }
        return name.compareTo(other.name);
    }
}
