/*
 * Adds to the policer schedule table interface a used() method returning a PublishedRowNode.
 */
package portal.config.ethernet.ce;

import portal.publishers.PublishedRowNode;

import syviza.definition.Tables;
import syviza.definition.Tables.PolicerScheduleTable;

interface PolicerWidget$UsedPolicerScheduleTable extends Tables.PolicerScheduleTable
{
  public PublishedRowNode used();
}
