/*
 * Column set of the aux-port table: all channel columns plus port, function, formatOptions, status
 * and maxRate; AuxTableModel.rowsFor fills port, function, formatOptions and maxRate for each row.
 */
package portal.config.auxcard;

import portal.publishers.PublishedRowNode;
import portal.publishers.BracketedCell;

import portal.publishers.TableColumns;

import syviza.definition.Tables;
import syviza.definition.Tables.AuxConfigChannel;

public interface AuxPluginColumns extends TableColumns, Tables.AuxConfigChannel {

   BracketedCell port();

   PublishedRowNode function();

   PublishedRowNode formatOptions();

   BracketedCell status();

   BracketedCell maxRate();
}
