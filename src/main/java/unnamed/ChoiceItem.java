/*
 * Immutable choice entry that pairs a value with its description, an optional note or icon, and a
 * validity result. toString returns the description, so list widgets show that text. Equality and
 * hash come from the fields through reflection helpers, so two items with equal fields match.
 */
package unnamed;

import javax.swing.Icon;

import wmt.common.framework.DisplayableNote;
import wmt.common.framework.ValidityCheckResult;

public final class ChoiceItem implements Expression, DisplayableNote {

    private final Object _value;
    private final ValidityCheckResult _validityCheckResult;
    private final String _description;
    private final String _note;
    private final Icon _icon;

    public ChoiceItem(Object value, String description, ValidityCheckResult validityCheckResult) {
        this(value, description, null, null, validityCheckResult);
    }

    public ChoiceItem(Object value, String description, String note, ValidityCheckResult validityCheckResult) {
        this(value, description, note, null, validityCheckResult);
    }

    public ChoiceItem(Object value, String description, Icon icon, ValidityCheckResult validityCheckResult) {
        this(value, description, null, icon, validityCheckResult);
    }

    /**
     * All three public constructors lead here and set at most one of note and icon; the value
     * check runs before any field is set.
     */
    private ChoiceItem(Object value, String description, String note, Icon icon, ValidityCheckResult validityCheckResult) {
        ContextValidator.requireNonNull(value, validityCheckResult, description);
        _value = value;
        _validityCheckResult = validityCheckResult;
        _description = description;
        _note = note;
        _icon = icon;
    }

    public final Object getValue() {
        return _value;
    }

    public final ValidityCheckResult getValidityCheckResult() {
        return _validityCheckResult;
    }

    public final Icon getIcon() {
        return _icon;
    }

    /**
     * Text is shown only when no icon was given.
     */
    public final boolean displayText() {
        return _icon == null;
    }

    public final String getNote() {
        return _note;
    }

    public final String toString() {
        return _description;
    }

    public final boolean equals(Object obj) {
        return ReflectionUtil.fieldsEqual(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

}
