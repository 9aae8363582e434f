package portal.diagnostics.ethernet;

import portal.publishers.BracketedCell;
import portal.publishers.TableColumns;

/**
 * The MAC address table of a carrier ethernet unit, as the diagnostics page reads it.
 */
final class CeMacAddressTable {

    private CeMacAddressTable() {
    }

    /**
     * Column accessors that TableProxyHandler uses to build the MAC address table columns.
     */
    interface MacAdressTable extends TableColumns {

        BracketedCell vid();

        BracketedCell status();

        BracketedCell address();

        BracketedCell portMembersDisplay();

        BracketedCell portMembers();
    }
}
