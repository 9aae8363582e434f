/*
 * Transformer that maps a Severity to its display colour; other input fails on the cast, and the
 * ConnectionMenus argument is unused.
 */
package unnamed;

import portal.publishers.Transformer2;
import wmt.common.framework.Severity;

final class ValueConverter3
    implements Transformer2
{

    ValueConverter3(ConnectionMenus connectionmenus)
    {
    }

    public final Object transform(Object obj)
    {
        Severity severity = (Severity)obj;
        return severity.getColor();
    }
}
