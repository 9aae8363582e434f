package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.UnitType;

/**
 * A place in a grid of unit panels: the context whose panel goes there, the unit type that panel
 * must be bound to, and the constraints it is added with.
 */
final class PanelEntry
{
	final ContextId context;
	final UnitType type;
	final GridLayoutConstraints constraints;

	PanelEntry(ContextId context, UnitType type, GridLayoutConstraints constraints)
	{
		this.context = context;
		this.type = type;
		this.constraints = constraints;
	}
}
