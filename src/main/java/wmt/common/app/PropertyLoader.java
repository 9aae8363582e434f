package wmt.common.app;

import java.util.Properties;

/**
 * A setting read from a set of properties (see BooleanPreference, StringPreference).
 */
interface PropertyLoader
{
    void load(Properties properties);
}
