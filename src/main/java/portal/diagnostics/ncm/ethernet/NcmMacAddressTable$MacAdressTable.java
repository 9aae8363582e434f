/*
 * Declares the cell accessors of a MAC address table: VID, status, address, and port members in
 * both display and raw form, each returned as a BracketedCell.
 */
package portal.diagnostics.ncm.ethernet;

import portal.publishers.BracketedCell;
import portal.publishers.TableColumns;

interface NcmMacAddressTable$MacAdressTable extends TableColumns {
    BracketedCell vid();

    BracketedCell status();

    BracketedCell address();

    BracketedCell portMembersDisplay();

    BracketedCell portMembers();
}
