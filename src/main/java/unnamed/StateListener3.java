/*
 * Marker listener type with no methods, usable wherever an EventListener is needed.
 */
package unnamed;

import java.util.EventListener;

public interface StateListener3
    extends EventListener
{
}
