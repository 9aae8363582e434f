/*
 * Identifies a key field by a direction and an index, optionally carrying an integer value
 * override that is shown as an interface type. describe builds a short id (direction code plus
 * index) or a long label, and equals compares only the short ids. toNetworkPort maps the field
 * onto a port number that depends on its direction.
 */
package unnamed;

public final class KeyField {
    private final Direction direction;
    private final int index;
    /**
     * Becomes true only through the Integer constructor or markFlagged, and the detailed
     * description shows the override only while it is true.
     */
    private boolean flagged;
    /**
     * Starts as the boxed value 0 and may later be replaced with null, in which case the detailed
     * description omits the override part.
     */
    private Integer valueOverride;

    public KeyField(Direction direction, int index) {
        this(direction, index, false);
    }

    public KeyField(Direction direction, int index, boolean active) {
        super();
        this.flagged = false;
        this.valueOverride = ValueHolder3.boxInt(0);
        this.direction = direction;
        this.index = index;
        this.flagged = false;
    }

    public KeyField(Direction direction, int index, Integer value) {
        super();
        this.flagged = false;
        this.valueOverride = ValueHolder3.boxInt(0);
        this.direction = direction;
        this.index = index;
        this.flagged = true;
        this.valueOverride = value;
    }

    public final void setValueOverride(Integer value) {
        this.valueOverride = value;
    }

    public final Direction getKind() {
        return this.direction;
    }

    public final int getIndex() {
        return this.index;
    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    public final void markFlagged(boolean flag) {
        this.flagged = flag;
    }

    /**
     * The short form concatenates the direction code and the index, with no separator and no
     * indent. The long form puts the indent text directly before the index, so toString yields
     * "label #index" and adds the override label and interface type only when the field is flagged
     * and has a non-null value.
     */
    public final String describe(boolean detailed, String indent) {
        if (!detailed) {
            StringBuffer sb = new StringBuffer();
            sb.append(this.direction.code);
            sb.append(this.index);
            return sb.toString();
        }
        if (this.flagged && this.valueOverride != null) {
            StringBuffer sb2 = new StringBuffer();
            sb2.append(this.direction.label);
            sb2.append(" ");
            sb2.append(indent);
            sb2.append(this.index);
            String[] params = new String[0];
            sb2.append(MessageStrings.overrideValueLabel.join(params));
            sb2.append(" ");
            sb2.append(InterfaceType2.fromCode(this.valueOverride.intValue()));
            return sb2.toString();
        }
        StringBuffer sb3 = new StringBuffer();
        sb3.append(this.direction.label);
        sb3.append(" ");
        sb3.append(indent);
        sb3.append(this.index);
        return sb3.toString();
    }

    /** Same as describe. */
    public final String format(boolean detailed, String indent) {
        return describe(detailed, indent);
    }

    public final Direction getDirection() {
        return this.direction;
    }

    /** The group the field belongs to, which is its direction. */
    public final Direction getGroup() {
        return this.direction;
    }

    /** The field's number within its direction, which is its index. */
    public final int getNumber() {
        return this.index;
    }

    /** The key of the field's row: its network port. */
    public final DottedValue getKey() {
        return toNetworkPort();
    }

    /** The object id of the field: its network port. */
    public final DottedValue getObjectId() {
        return toNetworkPort();
    }

    /** Whether a bundle uses the field; a used field is shown grayed in the list of free ones. */
    public final boolean isUsed() {
        return this.flagged;
    }

    public final void setUsed(boolean used) {
        this.flagged = used;
    }

    /** Same as isUsed. */
    public final boolean isGrayed() {
        return this.flagged;
    }

    /**
     * Two fields are equal when their direction codes and indexes match. The flag and the override
     * value play no part in equality.
     */
    public final boolean equals(Object other) {
        if (other instanceof KeyField) {
            KeyField member2 = (KeyField) other;
            String firstId = describe(false, "#");
            String secondId = member2.describe(false, "#");
            if (firstId.equals(secondId)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return describe(false, "#").hashCode();
    }

    public final String toString() {
        return describe(true, "#");
    }

    /**
     * BACKWARD fields map to their own index, and every other direction is shifted by 127, so
     * index 3 becomes 130.
     */
    public final DottedValue toNetworkPort() {
        if (this.direction == Direction.BACKWARD) {
            return new DottedValue(this.index);
        }
        return new DottedValue(127 + this.index);
    }
}
