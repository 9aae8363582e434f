/*
 * Declares only getters: a definition, left and right editors, settings, a filter, a count, and
 * visible, editable and active flags.
 */
package unnamed;

import syviza.definition.ObjectDef;

public interface ComponentState {

	ObjectDef getDefinition();

	ContextId getLeftEditor();

	DottedValue getSettings();

	boolean isVisible();

	boolean isEditable();

	boolean isActive();

	int getCount();
	
	ContextId getRightEditor();
	
	wmt.common.framework.FilterContext getFilter();
}
