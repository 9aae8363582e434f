/*
 * Immutable criteria value of a row, an integer type, an inverted flag and an optional key;
 * withRow, withKey, withType and asInverted return changed copies. matches looks the key up in one
 * of two maps of ValueSource2 and passes unless the source found holds a false Boolean.
 */
package unnamed;

import java.util.Map;

import portal.publishers.ValueSource2;

public final class RequestCriteria {

    private RequestCriteria(int row, int type, boolean inverted, Object key) {
        this.row = row;
        this.type = type;
        this.inverted = inverted;
        this.key = key;
    }

    /**
     * The row starts at -1, so isValid stays false until a row is given.
     */
    public RequestCriteria(int type) {
        this(-1, type, false, null);
    }

    public final RequestCriteria withRow(int newRow) {
        return new RequestCriteria(newRow, type, inverted, key);
    }

    public final RequestCriteria withKey(Object newKey) {
        return new RequestCriteria(row, type, inverted, newKey);
    }

    /**
     * The argument becomes the new row. Type 2 becomes 0 and every other type becomes 1; for
     * example, type 2 with withType(5) gives row 5 and type 0.
     */
    public final RequestCriteria withType(int newRow) {
        int newType;
        if(type == 2)
            newType = 0;
        else
            newType = 1;
        return new RequestCriteria(newRow, newType, inverted, key);
    }

    public final boolean isValid() {
        return row != -1 && type != -1;
    }

    public final int getType() {
        // Type 1 is reported as 0, so only isPrimary tells the two apart.
        return type != 1 ? type : 0;
    }

    public final int getRow() {
        return row;
    }

    public final boolean isPrimary() {
        return type == 1;
    }

    public final boolean isAll() {
        return type == 2 || type == 0;
    }

    public final Object asInverted() {
        return new RequestCriteria(row, type, true, key);
    }

    public final boolean isInverted() {
        return inverted;
    }

    public final boolean isSimple() {
        return type == 1 || type == 0;
    }

    public final boolean matches(Map allSources, Map otherSources) {
        // Criteria without a key match everything.
        if(key == null) 
            return true;

        // Types 0 and 2 are checked against the first map, all other types against the second.
        if (isAll()){ 
            return matchesMap(allSources);
        } else {
           return matchesMap(otherSources);
        }
    }

    private boolean matchesMap(Map sources) {
        if(sources == null)
            return true;
        ValueSource2 source = (ValueSource2)sources.get(key);
        // A missing map, a missing source or a source without a value counts as a match; otherwise
        // the value must be a Boolean.
        return source == null || !source.hasValue() || ((Boolean)source.getValue()).booleanValue();
    }

    private final int row;
    private final int type;
    private final boolean inverted;
    private final Object key;
}
