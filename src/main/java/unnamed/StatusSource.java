/*
 * Published value that can report the unit type for a given framework context.
 */
package unnamed;

import portal.publishers.PublishedValue2;
import wmt.common.framework.UnitType;

public interface StatusSource extends PublishedValue2 {
   UnitType statusOf(wmt.common.framework.ContextId context);
}
