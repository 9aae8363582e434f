package wmt.common.framework;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Styles for status cells: maps from a status value to the icon drawn for it. DEFAULT overrides
 * no icon, so each status value is drawn with its own icon.
 */
public final class StatusStyles
{
    public static final Map DEFAULT = Collections.unmodifiableMap(new HashMap());

    private StatusStyles()
    {
    }
}
