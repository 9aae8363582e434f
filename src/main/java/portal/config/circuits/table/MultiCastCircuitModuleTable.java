/*
 * Declares the columns of an editable table whose rows pair a local and a remote endpoint with
 * port ranges, a direction, a name, the source row index, invalid contexts and validity messages.
 */
package portal.config.circuits.table;

import portal.publishers.BracketedCell;
import portal.publishers.MutableTable;
import portal.publishers.PublishedRowNode;
import portal.publishers.TableColumns;

public interface MultiCastCircuitModuleTable extends TableColumns, MutableTable
{
    public BracketedCell local();
    public PublishedRowNode remote();
    public PublishedRowNode direction();
    public PublishedRowNode directionModifyable();
    public PublishedRowNode localPort();
    public PublishedRowNode remotePort();
    public PublishedRowNode name();
    public BracketedCell invalidContexts();
    public BracketedCell src();
    public BracketedCell valid();
}
