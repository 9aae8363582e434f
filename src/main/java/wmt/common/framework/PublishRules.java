package wmt.common.framework;

import java.util.List;
import java.util.Map;

import portal.publishers.Column;
import portal.publishers.NamedColumn;
import portal.publishers.OverrideTable;
import portal.publishers.ValueSource2;
import portal.config.ethernet.ce.SynchSettings;
import unnamed.Scope;
import unnamed.ResourceState;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class PublishRules
{
	public static final Column defaultPublisher = new NamedColumn(false);

	/**
	 * Record types are checked first, so their rule takes precedence over every later rule.
	 */
	public static boolean shouldPublish(UnitType unitType, ServiceAction eventType,
	                                    ContextId context, boolean cnf,
	                                    ValueSource2 valueSource, ResourceState resourceState)
	{
		if (isRecordType(unitType))
		{
			// with cnf set, publish only when the context maps to a non-empty list
			if (cnf)
			{
				if (!valueSource.hasValue())
				{
					return false;
				}

				// The value is assumed to be a Map from context to List; any other type throws
				// ClassCastException.
				Map valueMap = (Map) valueSource.getValue();
				List capsuleList = (List) valueMap.get(context);

				if (capsuleList == null || capsuleList.isEmpty())
				{
					return false;
				}
			}

			return true;
		}
		else if (isPendingEvent(unitType, eventType))
		{

			// A pending connection event is published only when its source is synchronized for
			// this context.
			return SynchSettings.isSynchronized(resourceState.getSource(), context);
		}
		else if (unitType.alwaysPublishes())
		{
			return true;
		}
		else if (isSpecialEvent(eventType))
		{
			return true;
		}
		else if (isCancelEvent(unitType, eventType))
		{
			return true;
		}
		else if (isNoneType(unitType))
		{
			return true;
		}

		// Any combination not matched by the rules above is not published.
		return false;
	}

	public static boolean isSpecialEvent(ServiceAction eventType)
	{
		return eventType == ServiceAction.FORCED || eventType == ServiceAction.FORCED_REFRESH;
	}

	/**
	 * True only for PENDING events on CONNECTION or SECONDARY_CONNECTION units.
	 */
	public static boolean isPendingEvent(UnitType unitType, ServiceAction eventType)
	{
		boolean connectionBased = unitType.equals(UnitType.CONNECTION) ||
		                          unitType.equals(UnitType.SECONDARY_CONNECTION);
		if (connectionBased && eventType == ServiceAction.PENDING)
		{
			return true;
		}

		return false;
	}

	public static boolean isRecordType(UnitType unitType)
	{
		return unitType.equals(UnitType.RECORD) ||
		       unitType.equals(UnitType.RECORD_GROUP) ||
		       unitType.equals(UnitType.RECORD_SET);
	}

	public static boolean isCancelEvent(UnitType unitType, ServiceAction eventType)
	{
		if (unitType.equals(UnitType.CANCELLABLE) && eventType == ServiceAction.PENDING)
		{
			return true;
		}

		return false;
	}

	/**
	 * Builds a table over the default published object and routes its DEFAULT events to
	 * defaultPublisher.
	 */
	public static OverrideTable createPublisher(Scope scope)
	{
		OverrideTable table = new OverrideTable(
				scope.queryList(new ObjectDef[]{MibDefinitions.defaultPublishedObject}));
		table.putOverrideFor(defaultPublisher,
		                     MibDefinitions.defaultPublishedObject, ServiceAction.DEFAULT);
		return table;
	}

	public static boolean isNoneType(UnitType unitType)
	{
		if (unitType == UnitType.NONE)
		{
			return true;
		}

		return false;
	}

	/**
	 * Radio links and rings carry the trunk traffic between terminals.
	 */
	public static boolean isTrunk(UnitType unitType)
	{
		return unitType.isRadio() || unitType.isRing();
	}

	/**
	 * Auxiliary and wayside units are joined only to units of their own kind.
	 */
	public static boolean isExclusive(UnitType unitType)
	{
		return unitType.isAuxEndpoint() || unitType.isWaysideModule();
	}

	/**
	 * A unit that routes no traffic and whose rule is the default one stands by itself.
	 */
	public static boolean isIsolated(UnitType unitType, RuleType ruleType)
	{
		return !unitType.isRoutingSource() && ruleType == RuleType.DEFAULT;
	}

	/**
	 * Grouped and mirrored rules join a context to a group of others.
	 */
	public static boolean isGroupable(RuleType ruleType)
	{
		return ruleType == RuleType.GROUPED || ruleType == RuleType.MIRRORED;
	}

	/**
	 * A plain unit, neither an end point nor a trunk, with a default or linked rule.
	 */
	public static boolean isSimple(UnitType unitType, RuleType ruleType)
	{
		return !unitType.isEndpoint() && !isTrunk(unitType)
		       && (ruleType == RuleType.DEFAULT || ruleType == RuleType.LINKED);
	}

	/**
	 * A context can be reached while the terminal's state is usable, the scope's map is there, the
	 * context is resolved and its unit is a supported one with a rule.
	 */
	public static boolean isReachable(UnitType unitType, RuleType ruleType,
	                                  ContextId context, boolean resolved,
	                                  ValueSource2 mapSource, ResourceState resourceState)
	{
		if (context == null || !resolved || ruleType == null)
		{
			return false;
		}

		if (resourceState == null || !resourceState.isValid() || mapSource.getValue() == null)
		{
			return false;
		}

		return unitType.isSupported() && unitType != UnitType.NONE;
	}
}
