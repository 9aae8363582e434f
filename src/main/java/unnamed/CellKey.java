/*
 * Value key for a table cell: an int code, plus either a sub-code with a VLAN mode, or a VLAN mode
 * with a text label; a key built from the code alone leaves the other three null. Equality
 * compares all four fields, and null matches only null.
 */
package unnamed;

import wmt.common.components.VlanMode;

public final class CellKey {
    private final int code;
    private final Integer subCode;
    private final VlanMode element;
    private final String label;


    public CellKey(int code) {
        this(code, null, null, null);
    }

    /**
     * The sub-code is boxed so that it can be compared null-safely; the label stays null.
     */
    public CellKey(int code, int subCode, VlanMode element) {
        this(code, new Integer(subCode), element, null);
    }

    /**
     * Leaves the sub-code null, so this key never equals one built with a sub-code.
     */
    public CellKey(int code, VlanMode element, String label) {
        this(code, null, element, label);
    }

    private CellKey(int code, Integer subCode, VlanMode element, String label) {
        this.code = code;
        this.subCode = subCode;
        this.element = element;
        this.label = label;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            CellKey that = (CellKey)obj;
            if (this.code != that.code) {
                return false;
            } else if (this.label != null) {
                if (!this.label.equals(that.label)) {
                    return false;
                }
            } else if (that.label != null) {
                return false;
            }
            if (this.element != null) {
                if (!this.element.equals(that.element)) {
                    return false;
                }
            } else if (that.element != null) {
                return false;
            }
            if (this.subCode != null) {
                return this.subCode.equals(that.subCode);
            } else {
                return that.subCode == null;
            }
        }
    }

    /**
     * Folds sub-code, element and label with the multiplier 31, using 0 for null; for example,
     * sub-code 5 with no element or label gives (5*31+0)*31+0 = 4805.
     */
    public final int hashCode() {
        int hash = this.subCode != null ? this.subCode.hashCode() : 0;
        hash *= 31;
        hash += this.element != null ? this.element.hashCode() : 0;
        hash *= 31;
        hash += this.label != null ? this.label.hashCode() : 0;
        return hash;
    }

    public final int getCode() {
        return code;
    }

    public final Integer getSubCode() {
        return subCode;
    }

    public final VlanMode getElement() {
        return element;
    }

    public final String getLabel() {
        return label;
    }


}
