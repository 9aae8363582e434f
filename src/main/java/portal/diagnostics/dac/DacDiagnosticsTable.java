/*
 * Translates between each DAC port's stored loopback type, loopback duration and AIS duration and
 * the single diagnostic type with one duration shown to the user. Each factory builds two
 * DacDiagnostics copies, one from the scope and one from its wrapped manager, and hands them to
 * CombinedTable.create. rowsFor decodes the first copy's three cells into a type and a duration
 * and compares them with the second copy to set change flags. rowsWith encodes edited rows back
 * into those cells, plus the PRBS enabled cell when a PRBS table is present.
 */
package portal.diagnostics.dac;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.config.dac.smx.DacSmxBTableAdapter;
import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.DerivedTable;
import portal.publishers.Observable;
import portal.publishers.PublishedRowNode;
import portal.publishers.RowMap;
import portal.publishers.TableColumns;
import portal.publishers.TableProxyHandler;
import portal.publishers.TableSource;
import portal.publishers.Table;
import portal.publishers.ValueMap;

import unnamed.CalendarFormatter;
import unnamed.CollectionUtils;
import unnamed.IntHolder;
import unnamed.JoinedTable;
import unnamed.LedStatus;
import unnamed.MappedTable;
import unnamed.Scope;
import unnamed.SignalSource;
import unnamed.TimeTable;

import wmt.common.app.AppPreferences;

import syviza.definition.ConfigColumn;
import syviza.definition.Tables;
import syviza.definition.Tables.DacDiagnosticsConfig;
import syviza.definition.Tables.DacDiagnosticsPolled;
import syviza.definition.Tables.DacSmxBDiagTable;
import syviza.definition.Tables.DacSmxBTable;
import syviza.definition.Tables.PRBSData;
import syviza.definition.Tables.PRBSTestTable;

public final class DacDiagnosticsTable implements TableSource {

	/**
	 * The copy the user edits: rowsWith writes it and rowsFor reads it.
	 */
	private final DacDiagnosticsTable.DacDiagnostics currentDiagnostics;
	/**
	 * The comparison copy; this class only reads it, for change flags and radio durations.
	 */
	private final DacDiagnosticsTable.DacDiagnostics originalDiagnostics;
	/**
	 * Stays null except in createPrbsColumns, and every PRBS step checks it first.
	 */
	private Tables.PRBSTestTable prbsTable;

	/**
	 * The interface classes are resolved once and shared by all factories and both fetch methods.
	 */
	private static Class columnsClass, prbsTestTableClass, polledClass, configClass, smxBTableClass, smxBDiagTableClass, diagnosticsClass, prbsDataClass;

	private DacDiagnosticsTable(DacDiagnosticsTable.DacDiagnostics currentDiagnostics, DacDiagnosticsTable.DacDiagnostics originalDiagnostics,
			Tables.PRBSTestTable prbsTable) {
		this.currentDiagnostics = currentDiagnostics;
		this.originalDiagnostics = originalDiagnostics;
        this.prbsTable = prbsTable;
	}

	/**
	 * In the PRBS variant both copies also join the PRBS test and data tables, and the test table
	 * found in the given scope becomes prbsTable.
	 */
	public static DacDiagnosticsColumns createPrbsColumns(Scope manager) {
		DacDiagnosticsTable.DacDiagnostics currentDiagnostics = fetchDiagnostics(manager, true);
		Class class_local = columnsClass;
		if (class_local == null) {
			Object temporary = new DacDiagnosticsColumns[0];
			class_local = (((Object[]) temporary).getClass()).getComponentType();
			columnsClass = class_local;
		}
		DacDiagnosticsTable.DacDiagnostics originalDiagnostics = fetchDiagnostics(manager.wrapManager(), true);
		Class class_local2 = prbsTestTableClass;
		if (class_local2 == null) {
			Object temporary_ = new Tables.PRBSTestTable[0];
			class_local2 = (((Object[]) temporary_).getClass()).getComponentType();
			prbsTestTableClass = class_local2;
		}
		return ((DacDiagnosticsColumns) CombinedTable.create(class_local, new DacDiagnosticsTable(currentDiagnostics, originalDiagnostics,
				(Tables.PRBSTestTable) manager.findColumnsBy(class_local2))));
	}

	/**
	 * Without PRBS tables prbsTable stays null, so rows carry no PRBS values.
	 */
	public static DacDiagnosticsColumns createColumns(Scope manager) {
		DacDiagnosticsTable.DacDiagnostics currentDiagnostics = fetchDiagnostics(manager, false);
		Class class_local = columnsClass;
		if (class_local == null) {
			Object temporary = new DacDiagnosticsColumns[0];
			class_local = (((Object[]) temporary).getClass()).getComponentType();
			columnsClass = class_local;
		}
		DacDiagnosticsTable.DacDiagnostics originalDiagnostics = fetchDiagnostics(manager.wrapManager(), false);
		return ((DacDiagnosticsColumns) CombinedTable.create(class_local, new DacDiagnosticsTable(currentDiagnostics, originalDiagnostics, null)));
	}

	/**
	 * Reads the SMX-B tables through fetchPolledDiagnostics and also has no PRBS.
	 */
	public static DacDiagnosticsColumns createPolledColumns(Scope manager) {
		DacDiagnosticsTable.DacDiagnostics currentDiagnostics = fetchPolledDiagnostics(manager);
		Class class_local = columnsClass;
		if (class_local == null) {
			Object temporary = new DacDiagnosticsColumns[0];
			class_local = (((Object[]) temporary).getClass()).getComponentType();
			columnsClass = class_local;
		}
		DacDiagnosticsTable.DacDiagnostics originalDiagnostics = fetchPolledDiagnostics(manager.wrapManager());
		return ((DacDiagnosticsColumns) CombinedTable.create(class_local, new DacDiagnosticsTable(currentDiagnostics, originalDiagnostics, null)));
	}

	/**
	 * Outer-joins the SMX-B table with its diagnostics table and maps the diagnostics table's AIS,
	 * loopback and loopback-type columns onto the polled and config columns. The same
	 * DacDiagnostics proxy and row logic then serve this source. The polled and config tables are
	 * used here only as mapping targets. The AIS column also gets Count.ZERO through
	 * setExtraValue.
	 */
	private static DacDiagnosticsTable.DacDiagnostics fetchPolledDiagnostics(Scope manager) {
		Class class_local = polledClass;
		if (class_local == null) {
			Object temporary = new Tables.DacDiagnosticsPolled[0];
			class_local = (((Object[]) temporary).getClass()).getComponentType();
			polledClass = class_local;
		}
		Tables.DacDiagnosticsPolled table = (Tables.DacDiagnosticsPolled) manager.findColumnsBy(class_local);
		Class class_local2 = configClass;
		if (class_local2 == null) {
			Object temporary_ = new Tables.DacDiagnosticsConfig[0];
			class_local2 = (((Object[]) temporary_).getClass()).getComponentType();
			configClass = class_local2;
		}
		Tables.DacDiagnosticsConfig config = (Tables.DacDiagnosticsConfig) manager.findColumnsBy(class_local2);
		class_local2 = smxBTableClass;
		if (class_local2 == null) {
			Object temporary_1 = new Tables.DacSmxBTable[0];
			class_local2 = (((Object[]) temporary_1).getClass()).getComponentType();
			smxBTableClass = class_local2;
		}
		Tables.DacSmxBTable smxBTable = (Tables.DacSmxBTable) manager.findColumnsBy(class_local2);
		Class class_local3 = smxBDiagTableClass;
		if (class_local3 == null) {
			Object temporary_2 = new Tables.DacSmxBDiagTable[0];
			class_local3 = (((Object[]) temporary_2).getClass()).getComponentType();
			smxBDiagTableClass = class_local3;
		}
		Tables.DacSmxBDiagTable smxBDiagTable = (Tables.DacSmxBDiagTable) manager.findColumnsBy(class_local3);
		MappedTable mappedTable;
		(mappedTable = new MappedTable(JoinedTable.outerJoin(smxBTable, smxBDiagTable))).addColumnMapping((Column) (smxBDiagTable.aIS()),
				(Column) (table.aIS()));
		mappedTable.setExtraValue(table.aIS(), IntHolder.ZERO);
		mappedTable.addColumnMapping((Column) (smxBDiagTable.loopback()), (Column) (table.loopbackDuration()));
		mappedTable.addColumnMapping((Column) (smxBDiagTable.loopbackType()), (Column) (config.loopbackType()));
		DerivedTable derivedTable = DerivedTable.of(new CombinedTable(mappedTable), DacSmxBTableAdapter.createSource(manager));
		Class class_local4 = diagnosticsClass;
		if (class_local4 == null) {
			Object temporary_3 = new DacDiagnosticsTable.DacDiagnostics[0];
			class_local4 = (((Object[]) temporary_3).getClass()).getComponentType();
			diagnosticsClass = class_local4;
		}
		return ((DacDiagnosticsTable.DacDiagnostics) TableProxyHandler.create((Table) derivedTable, class_local4));
	}

	/**
	 * Outer-joins the polled and config tables, adding the PRBS test and data tables only in a
	 * PRBS context; removeNulls drops the null PRBS entries otherwise. The join is then wrapped
	 * with a SignalSource as a DacDiagnostics proxy.
	 */
	private static DacDiagnosticsTable.DacDiagnostics fetchDiagnostics(Scope manager, boolean isPrbsContext) {
		Tables.PRBSTestTable prbs_1 = null;
		Tables.PRBSData prbs_2 = null;
		Class class_local = polledClass;
		if (class_local == null) {
			Object temporary = new Tables.DacDiagnosticsPolled[0];
			class_local = (((Object[]) temporary).getClass()).getComponentType();
			polledClass = class_local;
		}
		Tables.DacDiagnosticsPolled table = (Tables.DacDiagnosticsPolled) manager.findColumnsBy(class_local);
		Class class_local2 = configClass;
		if (class_local2 == null) {
			Object temporary_ = new Tables.DacDiagnosticsConfig[0];
			class_local2 = (((Object[]) temporary_).getClass()).getComponentType();
			configClass = class_local2;
		}
		Tables.DacDiagnosticsConfig config = (Tables.DacDiagnosticsConfig) manager.findColumnsBy(class_local2);
		if (isPrbsContext) {
			Class class_local3 = prbsTestTableClass;
			if (class_local3 == null) {
				Object temporary_2 = new Tables.PRBSTestTable[0];
				class_local3 = (((Object[]) temporary_2).getClass()).getComponentType();
				prbsTestTableClass = class_local3;
			}
			prbs_1 = (Tables.PRBSTestTable) manager.findColumnsBy(class_local3);
			class_local2 = prbsDataClass;
			if (class_local2 == null) {
				Object temporary_3 = new Tables.PRBSData[0];
				class_local2 = (((Object[]) temporary_3).getClass()).getComponentType();
				prbsDataClass = class_local2;
			}
			prbs_2 = (Tables.PRBSData) manager.findColumnsBy(class_local2);
		}
		DerivedTable derivedTable = DerivedTable.of(JoinedTable.outerJoin((Table[]) CollectionUtils.removeNulls(new TableColumns[] {
				table, config, prbs_1, prbs_2 })), SignalSource.filteredSource(manager));
		Class class_local4 = diagnosticsClass;
		if (class_local4 == null) {
			Object temporary_4 = new DacDiagnosticsTable.DacDiagnostics[0];
			class_local4 = (((Object[]) temporary_4).getClass()).getComponentType();
			diagnosticsClass = class_local4;
		}
		return ((DacDiagnosticsTable.DacDiagnostics) TableProxyHandler.create((Table) derivedTable, class_local4));
	}

	/**
	 * A missing table or a row past its end reads as disabled, and any non-zero count, including
	 * the -1 that rowsWith writes, reads as enabled.
	 */
	private boolean isPrbsEnabled(int row) {
		return ((prbsTable != null) && (row < prbsTable.getRowCount()) && (((IntHolder) (prbsTable.enabled().getValue(row))).intValue() != 0));
	}

	public final Observable[] getOperands() {
		// The PRBS table is listed only in the PRBS variant.
		return ((Observable[]) CollectionUtils.removeNulls(new TableColumns[] { currentDiagnostics, originalDiagnostics, prbsTable }));
	}

	public final Integer getCount() {
		return null;
	}

	/**
	 * Writes each edited row back by list position and always returns null. OFF clears all three
	 * cells. TRANSMIT_AIS clears loopback and puts the duration into AIS. Any other type except
	 * INVALID_LOOPBACK_SET writes its LED state and duration as loopback and clears AIS.
	 */
	public final List rowsWith(List zeroIndexedRows, Object valueLines) {
		int counter = 0;
		DacDiagnosticsColumns dacDiagColumns;
		for (Iterator iterator = zeroIndexedRows.iterator(); iterator.hasNext(); counter += 1) {
			RowMap lastUpdate = (RowMap) iterator.next();
			DiagnosticType userDiag = (DiagnosticType) (lastUpdate.get((dacDiagColumns = (DacDiagnosticsColumns) valueLines)
					.diagnosticType()));
			DiagnosticType srcDiag = (DiagnosticType) lastUpdate.get(dacDiagColumns.srcDiagnosticType());
			boolean questionableDuration = !userDiag.equals(DiagnosticType.OFF);
			LedStatus currentState = DiagnosticType.toDm(userDiag);
			IntHolder duration = ((IntHolder) lastUpdate.get(dacDiagColumns.diagnosticDuration()));
			// Example: switching from OFF to a loopback type with duration 45 still gives the
			// default, since the source type was OFF, while keeping the same type with 45 keeps
			// 45.
			if ((duration.intValue() == 0) && questionableDuration) {
				duration = new IntHolder(AppPreferences.getPortSetDefault());
			} else if (questionableDuration && (srcDiag != userDiag)) {
				duration = new IntHolder(AppPreferences.getPortSetDefault());
			}

			if (userDiag == DiagnosticType.OFF) {
				currentDiagnostics.loopbackType().setValue(counter, LedStatus.UNAVAILABLE);
				currentDiagnostics.loopbackDuration().setValue(counter, IntHolder.ZERO);
				currentDiagnostics.aIS().setValue(counter, IntHolder.ZERO);
			} else if (userDiag == DiagnosticType.TRANSMIT_AIS) {
				currentDiagnostics.loopbackType().setValue(counter, LedStatus.UNAVAILABLE);
				currentDiagnostics.loopbackDuration().setValue(counter, IntHolder.ZERO);
				currentDiagnostics.aIS().setValue(counter, duration);
			} else if (userDiag != DiagnosticType.INVALID_LOOPBACK_SET) {
				currentDiagnostics.loopbackDuration().setValue(counter, duration);
				currentDiagnostics.loopbackType().setValue(counter, currentState);
				currentDiagnostics.aIS().setValue(counter, IntHolder.ZERO);
			}
			if (prbsTable != null) {
				// Enabled is stored as Count -1 and disabled as 0.
				if ((Boolean) lastUpdate.get(dacDiagColumns.prbsEnable())) {
					prbsTable.enabled().setValue(counter, new IntHolder(-1.0D));
				} else {
					prbsTable.enabled().setValue(counter, IntHolder.ZERO);
				}
			}
		}
		return null;
	}

	public final List rowsFor(Object valueLines) {
		DacDiagnosticsColumns dacDiagColumns = (DacDiagnosticsColumns) valueLines;
		ArrayList zeroIndexedRows = new ArrayList();
		// True only when a PRBS table exists and no row of the current copy has PRBS enabled; it
		// is always false for the non-PRBS variants.
		boolean allDisabled = (prbsTable != null);
		if (allDisabled) {
			for (int i = 0; i < currentDiagnostics.getRowCount(); i++) {
				allDisabled = allDisabled && !isPrbsEnabled(i);
			}
		}

		for (int counter = 0; counter < currentDiagnostics.getRowCount(); counter++) {
			ValueMap diagnosticsRow = new ValueMap();
			int portIndex = counter;
			LedStatus ledStatus = ((LedStatus) (currentDiagnostics.loopbackType().getValue(portIndex)));
			IntHolder aisDuration = ((IntHolder) (currentDiagnostics.aIS().getValue(portIndex)));
			IntHolder loopbackDuration = ((IntHolder) (currentDiagnostics.loopbackDuration().getValue(portIndex)));
			DiagnosticType userDiagnosticType;
			// AIS 0 with a non-zero loopback maps the LED state to a type, and both 0 give OFF. A
			// non-zero AIS gives TRANSMIT_AIS unless loopback is also non-zero with a type other
			// than UNAVAILABLE, which gives INVALID_LOOPBACK_SET. Example: AIS 30 with loopback 0
			// gives TRANSMIT_AIS; AIS 30 with loopback 20 and ACTIVE gives INVALID_LOOPBACK_SET.
			if ((aisDuration.intValue() == 0) && (loopbackDuration.intValue() != 0)) {
				userDiagnosticType = DiagnosticType.fromDm(ledStatus);
			} else if (((loopbackDuration.intValue() != 0) && (ledStatus != LedStatus.UNAVAILABLE))
					|| (aisDuration.intValue() == 0)) {
				if ((aisDuration.intValue() == 0) && (loopbackDuration.intValue() == 0)) {
					userDiagnosticType = DiagnosticType.OFF;
				} else {
					userDiagnosticType = DiagnosticType.INVALID_LOOPBACK_SET;
				}
			} else {
				userDiagnosticType = DiagnosticType.TRANSMIT_AIS;
			}
			diagnosticsRow.put(dacDiagColumns.diagnosticType(), userDiagnosticType);
			// The decoded type is also kept as the source type so rowsWith can tell whether the
			// user changed it.
			diagnosticsRow.put(dacDiagColumns.srcDiagnosticType(), userDiagnosticType);
			// The loopback and AIS durations are combined through TimeTable.maxOf into the one
			// duration shown.
			IntHolder maxDuration = TimeTable.maxOf(loopbackDuration, aisDuration);
			diagnosticsRow.put(dacDiagColumns.diagnosticDuration(), maxDuration);
			boolean durationChanged = !((IntHolder) (originalDiagnostics.loopbackDuration().getValue(portIndex)))
					.equals(loopbackDuration);
			// The later put replaces this value, so the flag ends up true when either the loopback
			// or the AIS duration differs from the comparison copy.
			diagnosticsRow.put(dacDiagColumns.diagnosticDurationChanged(), CalendarFormatter.toBoolean(durationChanged));
			boolean aisChanged = !((IntHolder) originalDiagnostics.aIS().getValue(portIndex)).equals(currentDiagnostics.aIS()
					.getValue(portIndex));
			diagnosticsRow.put(dacDiagColumns.diagnosticDurationChanged(), CalendarFormatter.toBoolean(aisChanged
					|| durationChanged));
			// The radio duration combines the comparison copy's AIS and loopback durations in the
			// same way.
			maxDuration = TimeTable.maxOf((IntHolder) originalDiagnostics.aIS().getValue(portIndex),
					(IntHolder) originalDiagnostics.loopbackDuration().getValue(portIndex));
			diagnosticsRow.put(dacDiagColumns.radioDiagnosticDuration(), maxDuration);
			diagnosticsRow.put(dacDiagColumns.port(), new IntHolder(counter + 1));

			if (prbsTable != null) {
				boolean portEnabled = isPrbsEnabled(counter);
				diagnosticsRow.put(dacDiagColumns.prbsEnable(), CalendarFormatter.toBoolean(portEnabled));
				// This flag is true for a port with PRBS on, or for every port when none has it
				// on; with only port 2 on, only port 2 gets true.
				diagnosticsRow.put(dacDiagColumns.prbsEnableEnabled(), CalendarFormatter.toBoolean(portEnabled || allDisabled));
			}

			zeroIndexedRows.add(new RowMap(diagnosticsRow));
		}

		return zeroIndexedRows;
	}

	/**
	 * The polled loopback and AIS durations joined with the configured loopback type, one row a
	 * DAC port.
	 */
	interface DacDiagnostics extends TableColumns {
		@ConfigColumn("TRIB_FAULT_TRIB_LOOPBACK_TYPE")
		PublishedRowNode loopbackType();

		@ConfigColumn("TRIB_FAULT_TRIB_LOOPBACK_DURATION")
		PublishedRowNode loopbackDuration();

		@ConfigColumn("TRIB_FAULT_TRIB_A_I_S")
		PublishedRowNode aIS();
	}
}
