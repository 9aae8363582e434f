/*
 * Holds one boolean setting read from Properties under a fixed key, starting at its default. load
 * matches the stored text against true and false ignoring case; any other text or a missing key
 * resets the value to the default, and a null Properties leaves it unchanged.
 */
package wmt.common.app;

import java.util.Properties;

import unnamed.ContextValidator;

final class BooleanPreference
implements PropertyLoader
{
    private final String key;
    private final boolean defaultValue;
    private boolean value;

    BooleanPreference(final String key, final boolean defaultValue)
    {
        super();
        ContextValidator.requireNonNull(key);
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = this.defaultValue;
    }

    public final void load(final Properties properties)
    {
        if (properties == null)
        {
            return;
        }
        String s;
        // For example "TRUE" gives true and "yes" gives the default.
        this.value = ((s = properties.getProperty(this.key)) != null ? (s.toLowerCase())
                      .equals("true")? true : (s.toLowerCase()).equals("false")? false : this.defaultValue : this.defaultValue);
    }

    public final boolean getValue()
    {
        return this.value;
    }

    public final String toString()
    {
        return this.key + " - " + this.value;
    }

    private BooleanPreference(final String key, final boolean defaultValue, final byte marker)
    {
        this(key, defaultValue);
    }
}
