package unnamed;

/**
 * Where a combo box editor's value goes once an editor filter accepts it: the filter may store
 * the parsed value, clear it, or refresh it from its source, and asks whether it is valid and
 * whether it may be edited at all.
 */
public interface EditLocation
{
    /** Stores the value parsed from the editor. */
    public void setValue(Object value);

    /** Whether the stored value is valid. */
    public boolean isValid();

    /** Whether the location takes edits now. */
    public boolean isEnabled();

    /** Clears the stored value after input that could not be parsed. */
    public void reset();

    /** Reads the value again from its source, dropping the edit. */
    public void refresh();
}
