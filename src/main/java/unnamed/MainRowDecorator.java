package unnamed;

import portal.publishers.TableFilter;
import portal.publishers.ValueTable;

import syviza.definition.MibDefinitions;

/**
 * Keeps the main rows of the port table that the terminal has filled in: those with a value in
 * the first main key.
 */
final class MainRowDecorator implements TableFilter {

    public final boolean applies(ValueTable row) {
        return row.getValue(MibDefinitions.mainKey1) != null;
    }
}
