/*
 * Typed access to four published row nodes of a routing table, with one accessor per column.
 */
package wmt.common.gui.views;

import portal.publishers.PublishedRowNode;
import portal.publishers.TableColumns;

public interface IpRoutingTable$Table extends TableColumns {
  PublishedRowNode destination();

  PublishedRowNode subnetMask();

  PublishedRowNode zzz();

  PublishedRowNode ok();
}
