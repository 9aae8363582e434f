/*
 * Lays out panels in a grid cell from a map of context IDs to component bindings. The cell has one
 * primary entry and any number of secondary entries, each pairing a context and unit type with
 * grid constraints. setPrimary must be called before attachPanel, which reads the primary entry
 * without a null check. attachPanel shows the primary component when the map has it with the
 * matching unit type. Otherwise it fills the secondary positions, or falls back to one empty panel
 * in the primary position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import wmt.common.framework.ContextId;
import wmt.common.framework.UnitType;
import wmt.common.gui.views.CellLayout;

final class PanelLayoutHandler implements CellLayout
{

	public PanelLayoutHandler(Map map)
	{
		secondaries = new ArrayList();
		panelMap = map;
	}

	public final void setPrimary(ContextId contextId, UnitType unitType, GridLayoutConstraints constraints)
	{
		primary = new PanelEntry(contextId, unitType, constraints);
	}

	public final void addSecondary(ContextId contextId, UnitType unitType, GridLayoutConstraints constraints)
	{
		secondaries.add(new PanelEntry(contextId, unitType, constraints));
	}

	public final void attachPanel(JPanel jpanel)
	{
		// The primary counts only if the map binds its context to the same unit type, not merely
		// if the context is present.
		if(panelMap.containsKey(primary.context) && ((ComponentBinding)panelMap.get(primary.context)).binding.equals(primary.type))
		{
			((ComponentBinding)panelMap.get(primary.context)).component.setBorder(GridPanelBuilder.grayBorder);
			jpanel.add(((ComponentBinding)panelMap.get(primary.context)).component, primary.constraints);
		} else
		{
			// Checks whether any secondary context is in the map; only presence is tested here,
			// not the unit type.
			boolean flag = false;
			Iterator iterator = secondaries.iterator();
			do
			{
				if(!iterator.hasNext())
					break;
				PanelEntry entry = (PanelEntry)iterator.next();
				if(!panelMap.containsKey(entry.context))
					continue;
				flag = true;
				break;
			} while(true);
			if(flag)
			{
				for(Iterator entries = secondaries.iterator(); entries.hasNext();)
				{
					PanelEntry entry = (PanelEntry)entries.next();
					JComponent component;
					// Secondaries missing from the map get blank panels so the other secondaries
					// keep their grid positions.
					if(panelMap.containsKey(entry.context))
						component = ((ComponentBinding)panelMap.get(entry.context)).component;
					else
						component = new JPanel();
					component.setBorder(GridPanelBuilder.grayBorder);
					jpanel.add(component, entry.constraints);
				}

			} else
			{
				// With no usable primary or secondary, a bordered blank panel holds the primary's
				// place.
				JPanel emptyPanel = new JPanel();
				emptyPanel.setBorder(GridPanelBuilder.grayBorder);
				jpanel.add(emptyPanel, primary.constraints);
			}
		}
	}

	public final boolean accepts(ContextId contextId)
	{
		// Tolerates a null primary, so this can be called before setPrimary.
		if(primary != null && primary.context.equals(contextId))
			return true;
		for(Iterator iterator = secondaries.iterator(); iterator.hasNext();)
		{
			PanelEntry entry;
			if((entry = (PanelEntry)iterator.next()).context.equals(contextId))
				return true;
		}

		return false;
	}

	public final GridLayoutConstraints getModel()
	{
		return null;
	}

	private Map panelMap;
	private PanelEntry primary;
	private List secondaries;
}
