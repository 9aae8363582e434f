/*
 * Describes a fixed list of choices with two display flags, and compares instances by value. The
 * constructor passes the array to ContextValidator and then copies it into an array of its own, so
 * later writes to the caller's array do not reach it. Instances are visible when not editable and
 * are not shown as text.
 */
package unnamed;

import java.util.Arrays;

public final class ChoiceOptions implements Expression {
    private final Object[] _choices;
    private final boolean _isVisibleIfNotEditable;
    private final boolean _showAsTextIfNotEditable;

    public ChoiceOptions(Object[] choices) {
	this(choices, true, false);
    }

    private ChoiceOptions(Object[] choices, boolean visibleIfNotEditable, boolean showAsTextIfNotEditable) {
        ContextValidator.requireNonNullElements(choices, false);
        this._choices = new Object[choices.length];
        System.arraycopy((Object)choices, 0, (Object)this._choices, 0, choices.length);
        this._isVisibleIfNotEditable = true;
        this._showAsTextIfNotEditable = false;
    }

    public final Object[] getChoices() {
        return this._choices;
    }

    public final boolean isVisibleIfNotEditable() {
        return this._isVisibleIfNotEditable;
    }

    public final boolean isShowAsTextIfNotEditable() {
        return this._showAsTextIfNotEditable;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChoiceOptions)) {
            return false;
        }
        ChoiceOptions otherOptions = (ChoiceOptions)other;
        if (this._isVisibleIfNotEditable != otherOptions._isVisibleIfNotEditable) {
            return false;
        }
        if (this._showAsTextIfNotEditable != otherOptions._showAsTextIfNotEditable) {
            return false;
        }
        // Arrays.equals compares the choices pairwise with equals, so equal elements in the same
        // order count as the same list.
        if (!Arrays.equals(this._choices, otherOptions._choices)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int showAsText;
        // Hashes only the two flags; for example, visible and not shown as text gives 1 * 29 + 0 =
        // 29. Objects that are equal always share both flags, so the hash agrees with equals.
        int visible = this._isVisibleIfNotEditable ? 1 : 0;
        if (this._showAsTextIfNotEditable) {
            showAsText = 1;
        } else {
            showAsText = 0;
        }
        return visible * 29 + showAsText;
    }

    public final String toString() {
        return this.getClass().getName() + " " + Arrays.asList(this._choices);
    }
}
