/*
 * Column description for text values that reports a maximum length of 0 and disallows blanks.
 * Every instance equals every other.
 */
package unnamed;

public final class StringColumnInfo implements Expression {
    private int _maxStringLength;
    private boolean _allowBlank;
    private static Class ownerClass;


    static {
        // Caches the class and queries its assertion status, discarding the result.
        Class cls = ownerClass;
        if(cls == null) {
            cls = new StringColumnInfo[0].getClass().getComponentType();
            ownerClass = cls;
        }

        cls.desiredAssertionStatus();
    }

    public final int getMaxStringLength() {
        return 0;
    }

    public final boolean equals(Object comparison) {
        if (this == comparison) {
            return true;
        } else if (comparison instanceof StringColumnInfo) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean allowBlank() {
        return false;
    }


}
