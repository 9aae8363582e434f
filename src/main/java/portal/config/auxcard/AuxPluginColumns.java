package portal.config.auxcard;

import portal.publishers.PublishedRowNode;
import portal.publishers.PublishedColumn;

import unnamed.RowTable;

import syviza.definition.Tables$AuxConfigChannel;

/**
 * Row columns for the aux port table, adding panel-only columns to the protocol channel columns.
 */
public interface AuxPluginColumns extends RowTable, Tables$AuxConfigChannel {

   PublishedColumn port();

   PublishedRowNode function();

   PublishedRowNode formatOptions();

   PublishedColumn status();

   PublishedColumn maxRate();
}
