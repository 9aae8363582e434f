/*
 * Component factory whose create ignores every argument and always returns null.
 */
package wmt.common.components;

import portal.publishers.Table;
import syviza.definition.ObjectDef;

final class NullFactory implements ComponentFactory {
    public Model create(Table table, int row, ObjectDef[] obj) {
    	return null;
	}
}
