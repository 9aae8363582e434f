package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.publishers.ErrorList;
import portal.publishers.PublishedValue;
import wmt.common.framework.ContextId;
import wmt.common.framework.UnitType;

/**
 * Status source over the slots of a scope, with the idu and terminal always appended.
 */
public final class FilterableSource implements StatusSource
  , DescribedNode
{
  private final Factories registry;
  final PublishedValue publisher = new PublishedValue();

  public FilterableSource(Scope tableModel)
  {
    registry = Factories.forScope(tableModel);

    this.publisher.bindWith(new SourceRefresher(this), registry);
  }

  public boolean isAvailable(ContextId unitId)
  {
    if (unitId.isSlot())
    {
      // Only slots have a port state; any other id is reported unavailable.
      return registry.portStateOf(unitId).getStatusLevel().isAvailable();
    }
    return false;
  }

  public Collection getFiltered(ObjectFilter filter)
  {
    Collection slotIds = registry.slotIds();
    List filteredUnitIds = new ArrayList();

    for (Iterator i = slotIds.iterator(); i.hasNext();)
    {
      ContextId unitId = (ContextId)i.next();
      PortState portState = registry.portStateOf(unitId);

      StatusLevel pcrSlotStatus = portState.getStatusLevel();
      UnitType portStatus = portState.getUnitType();

      // Slots with no unit type are left out even when the filter accepts their status.
      if ((portStatus != UnitType.none) && (filter.applies(pcrSlotStatus)))
      {
        filteredUnitIds.add(unitId);
      }
    }

    // Added after the filter, so these two always appear, even when no slot matches.
    filteredUnitIds.add(ContextId.idu);
    filteredUnitIds.add(ContextId.terminal);
    return filteredUnitIds;
  }

  /**
   * The ids of the slots whose status the filter accepts, then the idu and the terminal.
   */
  public Collection filter(ObjectFilter filter)
  {
    return getFiltered(filter);
  }

  /**
   * The unit type at the node's context, the key its object definitions are kept under.
   */
  public UnitType filter(HierarchyNode node)
  {
    return statusOf(node.getKind());
  }

  /**
   * The unit type at the context, which selects the alarms that apply there.
   */
  public UnitType filterFor(ContextId id)
  {
    return statusOf(id);
  }

  /**
   * Whether the context's unit is still being checked, so that no alarm read for it yet says
   * nothing: the alarm table waits for it. A unit that is up may have no alarm raised.
   */
  public boolean appliesTo(ContextId id)
  {
    return id.isSlot() && registry.portStateOf(id).getStatusLevel().isWaiting();
  }

  public UnitType statusOf(ContextId id)
  {
    if (id.isSlot())
      return registry.portStateOf(id).getUnitType();
    if (id == ContextId.idu)
      return UnitType.idu;
    return UnitType.other;
  }

  public boolean isEditable()
  {
    return publisher.allValid();
  }

  public boolean isVisible()
  {
    return false;
  }

  public ErrorList getState()
  {
    return publisher.getState();
  }

  public void attach(Refreshable3 listener)
  {
    publisher.attach(listener);
  }

  public void detach(Refreshable3 listener)
  {
    publisher.detach(listener);
  }

  public boolean isActive()
  {
    return publisher.isActive();
  }

  public String getDescription()
  {
    StringBuffer description = new StringBuffer();

    for (Iterator i = getFiltered(new DescriptionFilter(this)).iterator();
      i.hasNext();)
    {
      ContextId unitId = (ContextId)i.next();
      // Joins ids as "a, b, c" with no trailing separator.
      if (description.length() != 0)
      {
        description.append(", ");
      }
      description.append(unitId);
    }

    return description.toString();
  }

  public Object[] getChildren()
  {
    return new Object[0];
  }
}
