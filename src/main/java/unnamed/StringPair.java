/*
 * Holds a fixed pair of strings, read directly through package-visible final fields.
 */
package unnamed;

public final class StringPair
{

    public StringPair(String key, String value)
    {
        this.key = key;
        this.value = value;
    }

    final String key;
    final String value;
}
