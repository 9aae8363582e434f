/*
 * Evaluates a list of circuit rows over the good components of a Factories source whose supported
 * flag is true. DPP and CE units give rows per port through addPortRows, and other units with
 * signal status give at most one row each. Each RowMap holds the A-end and Z-end CircuitKeys, the
 * item type, a count and the remote context under the five StatusPublisherFactory flags. The item
 * types listed in columnDefs decide where a port row's Z-end lies and which signal rows are left
 * out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.config.ethernet.ce.CePortAndChannelTable;
import portal.config.ethernet.ce.CePortColumns;
import portal.publishers.Column;
import portal.publishers.DependencyContext;
import portal.publishers.Evaluator;
import portal.publishers.PublishedValue2;
import portal.publishers.TableView;
import portal.publishers.RefreshAction4;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import wmt.common.framework.ContextId;
import wmt.common.framework.UnitType;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.ProtocolConstants;

final class ContextRowBuilder implements Evaluator {
	ContextRowBuilder(final Factories source, final ValueSource2 pred,
			final Scope publisher, final Scope dependencyContext) {
		this.source = source;
		this.columnDefs = pred;
		this.contextMapA = publisher;
		this.contextMapB = dependencyContext;
	}

	/** Adds a row to rowMapList for each entry of portStatusTable whose item type
	 * is set and not ItemType.NONE, and whose objectColumn value in valueTable
	 * is not the given value. Entries of the tables are matched by position. */
	private static void addPortRows(final ValueSource2 columnDefs,
			final List rowMapList, final ContextId contextId,
			final Table portStatusTable, final Table keyTable,
			final Table valueTable, final Column curColumn,
			final Column objectColumn, final Object value,
			final Column portItemGroupTable, final ObjectDef objectDef) {
		// i is the row position shared by all three tables, so the keyTable and valueTable lookups
		// at i are right only if those tables order their rows like portStatusTable.
		final Iterator iterator = PublisherGroup.iteratorOf(
				RefreshAction4.create(portStatusTable));
		for (int i = 0; iterator.hasNext(); i++) {
			final ValueTable columnValue = (ValueTable) iterator.next();
			final ItemType curentType = (ItemType) columnValue.getValue(curColumn);
			if (curentType == null || curentType.equals(ItemType.NONE)) {
				continue;
			}
			// The test uses != on references, not equals. A row is dropped only when the cell
			// holds the very object passed as value, for example Boolean.FALSE in the DPP case.
			final Boolean lockedFlag = CalendarFormatter.toBoolean(valueTable.getValue(i, objectColumn) != value);
			if (!lockedFlag.booleanValue()) {
				continue;
			}
			final IntHolder count = (IntHolder) keyTable.getValue(i, portItemGroupTable);
			// The remote context comes from the slot number in the row's objectDef column.
			final ContextId remoteContextId = ContextId
					.fromSlot(((IntHolder) columnValue.getValue(objectDef))
							.intValue());
			final DottedValue localLevel = (DottedValue) columnValue.getValue(Table.instanceColumn);
			final ChannelType2 localChannelType = ChannelType2
					.fromLevel(localLevel);
			final Slot slot = (Slot) keyTable.getValue(i,
					CePortColumns.SLOT);
			// Slots of the DPP channel kind always use DPP channel type 1
			final ChannelType2 channelType = slot != null
					&& slot.isDppChannelKind() ? ChannelType2.dppOf(1)
					: localChannelType;
			final CircuitKey aEndKey = CircuitKey.ofMode(contextId, channelType,
					false);
			// For an item type in columnDefs, the Z-end is DPP0 at the remote context; otherwise
			// it is DPP100 at the same context. Both Z-ends use mode true, while the A-end uses
			// false.
			final CircuitKey zEndKey;
			// Item types listed in columnDefs end at the remote context
			if (((List) columnDefs.getValue()).contains(curentType)) {
				zEndKey = CircuitKey.ofMode(remoteContextId, ChannelType2.DPP0, true);
			} else {
				zEndKey = CircuitKey.ofMode(contextId, ChannelType2.DPP100, true);
			}
			// Rows are appended in table order, after any rows already added for earlier
			// components.
			rowMapList.add(new RowMap(StatusPublisherFactory.flagOne, aEndKey)
					.set(StatusPublisherFactory.flagTwo, zEndKey)
					.set(StatusPublisherFactory.flagThree, curentType)
					.set(StatusPublisherFactory.flagFour, count)
					.set(StatusPublisherFactory.flagFive, remoteContextId));
		}
	}

	final private Factories source;

	private ValueSource2 columnDefs;

	private Scope contextMapA;

	private Scope contextMapB;

	final public Object evaluate(final DependencyContext dependencyContext) {
		// When addAndCheck reports false for the source and columnDefs, evaluate returns null
		// rather than an empty list.
		if (dependencyContext.addAndCheck(new PublishedValue2[] {this.source, this.columnDefs})) {
			final List rowMapList = new ArrayList();
			for (Iterator iterator = this.source.getComponents()
					.iterator(); iterator.hasNext();) {
				ComponentInfo componentInfo = (ComponentInfo) iterator.next();
				if (!componentInfo.isGood()) {
					continue;
				}
				final ContextId contextId = componentInfo.getContextId();
				final Scope contextMapA = this.contextMapA
						.withFramework(contextId);
				final Scope contextMapB = this.contextMapB
						.withFramework(contextId);
				// The supported flag is looked up per context id. A component whose flag is
				// missing or false is skipped before its unit type is checked.
				final ValueSource2 supported = (ValueSource2) dependencyContext.find(contextId, SettingsPanel6
						.buildValue(contextMapA));
				if (supported == null || !((Boolean) supported.getValue()).booleanValue()) {
					continue;
				}
				// The DPP and CE branches end with continue, so those units never reach the
				// signal-status branch.
				if (componentInfo.getDetectedComponentType() == UnitType.DPP_UNIT) {
					final TableView portHierarchy = contextMapB
							.queryTable(EthernetPortBindings.portKeys);
					final Table portModeModel = EthernetPortBindings.buildPortMode(contextMapA);
					final Table portStatusModel = PublisherConstants.createDataModel(contextMapA);
					boolean everythingConnected;
					// Only the port hierarchy view goes through addAndCheck here; the two tables
					// need only be found. If any of the three is missing, this component adds no
					// rows, but the list is still returned.
					everythingConnected = dependencyContext.addAndCheck(portHierarchy);
					final Table portMode = (Table) dependencyContext.find(
							Pair.create("dppConfig", contextId),
							portModeModel);
					final Table portStatus = (Table) dependencyContext
							.find(Pair.create("portConfig", contextId),
									portStatusModel);
					everythingConnected = everythingConnected && (portMode != null);
					everythingConnected = everythingConnected && (portStatus != null);
					if (everythingConnected)
						addPortRows(this.columnDefs, rowMapList, contextId,
								portHierarchy, portMode, portStatus, MibDefinitions.dppItemType,
								PublisherConstants.requiredPublisher, Boolean.FALSE,
								MibDefinitions.dppCount, MibDefinitions.dppRemoteSlot);
					continue;
				}
				if (componentInfo.getDetectedComponentType() == UnitType.CE_UNIT) {
					final Table portStatusModel = CePortColumns.portTable(contextMapB);
					final CePortAndChannelTable.CePortConfigTable portConfigModel = CePortColumns
							.configTable(contextMapA);
					final Table portHierarchy = (Table) dependencyContext.find(
							Pair.create("portStatus", contextId),
							portStatusModel);
					final CePortAndChannelTable.CePortConfigTable portMode = (CePortAndChannelTable.CePortConfigTable) dependencyContext
							.find(Pair.create("portConfig", contextId),
									portConfigModel);
					boolean everythingConnected;
					everythingConnected = portMode != null;
					everythingConnected = everythingConnected && (portMode != null);
					everythingConnected = everythingConnected && (portHierarchy != null);
					// portMode serves as both keyTable and valueTable, so the count, slot and
					// unset test all read it. The item type, level and remote slot come from the
					// port status rows.
					if (everythingConnected) {
						addPortRows(this.columnDefs, rowMapList, contextId,
								portHierarchy, portMode, portMode, MibDefinitions.ceItemType,
								MibDefinitions.ceConfigValue, ProtocolConstants.unset,
								portMode.connectionId(), MibDefinitions.ceRemoteSlot);
					}
					continue;
				}
				// Signal rows use the opposite rule to port rows: an item type listed in
				// columnDefs excludes the row instead of moving its Z-end.
				if (componentInfo.getDetectedComponentType().hasSignalStatus()) {
					final ValueSource2 itemType = contextMapB
							.queryRaw(MibDefinitions.signalItemType);
					final ValueSource2 signalStatus = contextMapB
							.queryRaw(MibDefinitions.signalCount);
					final ValueSource2 circuitId = contextMapB.queryRaw(MibDefinitions.signalRemoteContext);
					boolean okay;
					okay = dependencyContext.addAndCheck(itemType, signalStatus, circuitId);
					okay = okay
							&& !(((ItemType) itemType.getValue())
									.equals(ItemType.NONE))
							&& !((List) columnDefs.getValue())
									.contains(itemType.getValue());
					if (okay) {
						// Unlike port rows, the A-end here is DPP0 with mode true and the Z-end is
						// DPP100 with mode false, both at the component's own context.
						final CircuitKey aEndKey = CircuitKey.ofMode(contextId,
								ChannelType2.DPP0, true);
						final CircuitKey zEndKey = CircuitKey.ofMode(contextId,
								ChannelType2.DPP100, false);
						rowMapList.add(new RowMap(StatusPublisherFactory.flagOne, aEndKey)
								.set(StatusPublisherFactory.flagTwo, zEndKey)
								.set(StatusPublisherFactory.flagThree, itemType.getValue())
								.set(StatusPublisherFactory.flagFour, signalStatus.getValue())
								.set(StatusPublisherFactory.flagFive, circuitId.getValue()));
					}
				}
			}
			return rowMapList;
		}
		return null;
	}
}
