/*
 * Checks that a value occurs at most once in the given list of used values, returning an error
 * text or null. Equality and hashing are based on fields, through ReflectionUtil.
 */
package unnamed;

import java.util.List;

public final class UsedValueValidator
    implements Validator, Expression
{

    public UsedValueValidator(List list, String s)
    {
        _errorMsg = null;
        _usedValues = list;
        _errorMsg = s;
    }

    public String validate(Object obj)
    {
        // A value is flagged only when its first and last index differ, that is, when it appears
        // at least twice. A value that is absent or present once passes. A null message gives the
        // fixed text.
        if((_usedValues.contains(obj) && _usedValues.indexOf(obj) != _usedValues.lastIndexOf(obj)))
            if(_errorMsg == null)
                return "Used Value!";
            else
                return _errorMsg;
        else
            return null;
    }

    public boolean equals(Object obj)
    {
        return ReflectionUtil.fieldsEqual(this, obj);
    }

    public int hashCode()
    {
        return ReflectionUtil.computeHashCode(this);
    }

    private List _usedValues;
    private String _errorMsg;
}
