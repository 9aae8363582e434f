/*
 * Declares accessors for a span's display start and end nodes, its first and last indices, and a
 * selected flag, on top of ValidatedModel.
 */
package wmt.common.components;

import wmt.common.framework.TopologyNode;
import wmt.common.framework.ValidatedModel;

public interface PeriodBounds extends ValidatedModel
{
	public abstract TopologyNode getDisplayStart();

	public abstract boolean isSelected();

	public abstract TopologyNode getDisplayEnd();

	public abstract int getFirstIndex();

	public abstract int getLastIndex();
}
