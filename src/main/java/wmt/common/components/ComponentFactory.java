package wmt.common.components;

import portal.publishers.Table;
import syviza.definition.ObjectDef;

/**
 * Builds the model data of one timeline period from a row of the performance table, given the
 * table's columns in their fixed order.
 */
public interface ComponentFactory {
    Model create(Table table, int row, ObjectDef[] columns);
}
