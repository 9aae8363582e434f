/*
 * Holds one string setting read from Properties under a fixed key, starting at its default. load
 * copies the key's value when present, even an empty one. When the key is missing it prints a
 * notice to standard output and resets to the default, and a null Properties leaves the value
 * unchanged.
 */
package wmt.common.app;

import java.util.Properties;

import unnamed.ContextValidator;

final class StringPreference
implements PropertyLoader
{
    private final String key;
    private final String defaultValue;
    private String value;

    StringPreference(final String key, final String defaultValue)
    {
        super();
        ContextValidator.requireNonNull(key, defaultValue);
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
        if ((s = properties.getProperty(this.key)) == null)
        {
            System.out.println("Could not find property '" + this.key + "' in properties file! Defaulting to '" + this.defaultValue + "'");
            this.value = this.defaultValue;
            return;
        }
        this.value = s;
    }

    public final String getValue()
    {
        return this.value;
    }

    private StringPreference(final String key, final String defaultValue, final byte marker)
    {
        this(key, defaultValue);
    }
}
