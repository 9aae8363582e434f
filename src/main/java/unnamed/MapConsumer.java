/*
 * Callback that applies one table row to a hash map.
 */
package unnamed;

import java.util.HashMap;

interface MapConsumer {
   void apply(HashMap map, portal.publishers.RowMap row);
}
