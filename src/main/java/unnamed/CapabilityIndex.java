/*
 * Builds a fixed index from object definitions to the field groups they belong to, and answers
 * which definitions and definition sets fall in a given group. The constructor fills three maps
 * once: fieldLists maps single definitions to group lists, groupLists maps a sorted set of
 * definitions to a list, and dynamicResolvers holds an extra resolver for one definition. findAll
 * scans both list maps for the group and packs the hits, with the whole resolver map, into a
 * CapabilityMatch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import wmt.common.framework.FieldGroup;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class CapabilityIndex {
	/**
	 * Many keys share one list instance, so changing a list in place would show for every
	 * definition that uses it.
	 */
	private final Map fieldLists = new HashMap();
	/**
	 * Only the event log capacity definition has an entry, yet every CapabilityMatch receives the
	 * whole map, not only entries for matched definitions.
	 */
	private final Map dynamicResolvers = new HashMap();
	/**
	 * Keys are TreeSets, so the definitions inside them must be mutually comparable; here the one
	 * set holds only the protection switch mode definition.
	 */
	private final Map groupLists = new HashMap();

	public CapabilityIndex() {
		put(MibDefinitions.protectionConfig,
				FieldGroup.PROTECTION);
		put(MibDefinitions.protectionState,
				FieldGroup.PROTECTION);
		put(MibDefinitions.protectionStatus,
				FieldGroup.PROTECTION);
		put(MibDefinitions.protFaultRxAlarm,
				FieldGroup.PROTECTION);
		put(MibDefinitions.protFaultTxAlarm,
				FieldGroup.PROTECTION);
		put(MibDefinitions.eventSeverityCleared,
				FieldGroup.PROTECTION);
		put(MibDefinitions.eventLogEnabled,
				FieldGroup.PROTECTION);
		put(MibDefinitions.eventSeverityMajor,
				FieldGroup.PROTECTION);
		put(MibDefinitions.eventSeverityCritical,
				FieldGroup.PROTECTION);
		put(MibDefinitions.auxChanStateA,
				FieldGroup.PROTECTION);
		put(MibDefinitions.auxChanStateB,
				FieldGroup.PROTECTION);
		put(MibDefinitions.auxChanStateC,
				FieldGroup.PROTECTION);
		put(MibDefinitions.auxChanStateD,
				FieldGroup.PROTECTION);
		put(MibDefinitions.auxChanStateE,
				FieldGroup.PROTECTION);
		put(MibDefinitions.auxChanStateF,
				FieldGroup.PROTECTION);
		put(MibDefinitions.slotStatusInfo,
				FieldGroup.PROTECTION);
		put(MibDefinitions.mfgDetailsInfoSerial,
				FieldGroup.PROTECTION);
		// One fixed-size list shared by the following definitions, each of which then matches both
		// BASIC and DETAIL.
		List list = Arrays.asList
				((new FieldGroup[]
						{FieldGroup.BASIC,
								FieldGroup.DETAIL}));
		put(MibDefinitions.defaultKey, list);
		put(MibDefinitions.rfConfigFreqRx, list);
		put(MibDefinitions.rfConfigFreqTx, list);
		put(MibDefinitions.rfConfigTxRxSpacing, list);
		put(MibDefinitions.rfConfigATPCTargetFadeMargin, list);
		put(MibDefinitions.rfConfigPowerSet, list);
		put(MibDefinitions.rfConfigATPCMinimumPower, list);
		put(MibDefinitions.rfConfigATPCMaximumPower, list);
		put(MibDefinitions.rfConfigATPCEnabled, list);
		put(MibDefinitions.rfConfigPowerOutputMute, list);
		put(MibDefinitions.eventActionReset, list);
		put(MibDefinitions.eventLogFirstEntry, list);
		put(MibDefinitions.eventLogSize, list);
		put(MibDefinitions.eventLogCount, list);
		// this field also gets a resolver computed at lookup time
		DynamicResolver resolver = new DynamicResolver(this);
		ObjectDef capacityDef = MibDefinitions.eventLogCapacity;
		// Stored directly rather than through put, because put cannot also record the resolver.
		fieldLists.put(capacityDef, list);
		dynamicResolvers.put(capacityDef, resolver);
		put(MibDefinitions.g826DayStatus,
				FieldGroup.PROTECTION);
		List protectionList
				= FieldGroup.PROTECTION;
		ObjectDef[] objectdefs
				= new ObjectDef[]{MibDefinitions.protSwitchMode};
		groupLists.put((new TreeSet
				(Arrays.asList(objectdefs))),
				protectionList);
		put(MibDefinitions.protSwitchStatus,
				FieldGroup.PROTECTION);
	}

	/**
	 * Matching uses List.contains on each stored list, so a definition appears at most once
	 * whatever its groups. Order follows HashMap iteration, not insertion. A group nothing lists
	 * gives empty lists, not null.
	 */
	public final CapabilityMatch findAll(Scope scope, FieldGroup group) {
		List list = new ArrayList();
		List groups = new ArrayList();
		for (Iterator iterator = fieldLists.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			if (((List) entry.getValue()).contains(group))
				list.add(entry.getKey());
		}
		for (Iterator iterator = groupLists.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			if (((List) entry.getValue()).contains(group))
				groups.add(entry.getKey());
		}
		return new CapabilityMatch(scope, list,
				dynamicResolvers, groups);
	}

	/**
	 * A later put for the same definition replaces its earlier list.
	 */
	private void put(ObjectDef objectDef, List list) {
		fieldLists.put(objectDef, list);
	}
}
