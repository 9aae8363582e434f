package portal.diagnostics.ethernet;

import portal.publishers.BracketedCell;
import portal.publishers.TableColumns;

/**
 * Column accessors that TableProxyHandler uses to build the MAC address table columns.
 */
interface CeMacAddressTable$MacAdressTable extends TableColumns {

    BracketedCell vid();

    BracketedCell status();

    BracketedCell address();

    BracketedCell portMembersDisplay();

    BracketedCell portMembers();
}
