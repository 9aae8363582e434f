package unnamed;

// Matches two values, but only for the target column.
final class EqualityPredicate2 implements ColumnValuePredicate
{
    // Fields

    private TableEditorPanel target;

    // Constructors

    EqualityPredicate2(SettingsPanel panel, TableEditorPanel target)
    {
        this.target = target;
    }

    // Methods

    public boolean accept(ColumnDescriptor column, Object first, Object second)
    {
        // Compares by identity with the target; every other column gives false.
        if (column == target)
            return ContextValidator.equalsNullSafe( first, second );

        return false;
    }
}
