/*
 * Turns the auxiliary loopback settings into per-port rows for the diagnostics table and writes
 * edited rows back. It builds two diagnostics copies, one from the given scope and one from its
 * wrapped manager. rowsFor reads the first copy and takes the radio duration column from the
 * second, and rowsWith writes edited rows into the first copy by position.
 */
package portal.diagnostics.auxiliary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.CombinedTable;
import portal.publishers.DerivedTable;
import portal.publishers.RowEditor;
import portal.publishers.RowMap;
import portal.publishers.TableProxyHandler;
import portal.publishers.TableSource;
import portal.publishers.Observable;
import portal.publishers.Table;
import portal.publishers.ValueMap;

import unnamed.CalendarFormatter;
import unnamed.IntHolder;
import unnamed.LedStatus;
import unnamed.Scope;

import wmt.common.app.AppPreferences;

import syviza.definition.ObjectDef;
import syviza.definition.Tables;
import syviza.definition.Tables.AuxDiagnostics;
import syviza.definition.MibDefinitions;

public final class AuxDiagnosticsTable implements TableSource {

	private final Tables.AuxDiagnostics currentDiagnostics;
	private final Tables.AuxDiagnostics originalDiagnostics;

	/**
	 * The interface classes are resolved on first use and cached in these static fields.
	 */
	private static Class columnsClass;

	private static Class diagnosticsClass;

	private AuxDiagnosticsTable(Tables.AuxDiagnostics currentDiagnostics, Tables.AuxDiagnostics originalDiagnostics) {
		this.currentDiagnostics = currentDiagnostics;
		this.originalDiagnostics = originalDiagnostics;
	}

	public static AuxDiagnosticsColumns createColumns(Scope manager) {
		Tables.AuxDiagnostics currentDiagnostics = fetchDiagnostics(manager);
		Tables.AuxDiagnostics originalDiagnostics = fetchDiagnostics(manager.wrapManager());
		Class class_local = columnsClass;
		if (class_local == null) {
			// The component type of an empty array of the interface is the interface class itself.
			Object temporary = new AuxDiagnosticsColumns[0];
			class_local = (((Object[]) temporary).getClass()).getComponentType();
			columnsClass = class_local;
		}
		return (AuxDiagnosticsColumns) CombinedTable.create(class_local, new AuxDiagnosticsTable(currentDiagnostics, originalDiagnostics));
	}

	private static Tables.AuxDiagnostics fetchDiagnostics(Scope scope) {
		// Queries loopback type and duration across all rows, together with the first value of the
		// port-count object.
		DerivedTable table = DerivedTable.of(scope.queryAllMany(new ObjectDef[]{ MibDefinitions.auxFaultChanLoopBackType,
				MibDefinitions.auxFaultChanLoopbackDuration }), scope.queryFirst(MibDefinitions.auxConfigChanNumberOfPorts));
		Class class_local = diagnosticsClass;
		if (class_local == null) {
			Object temporary = new Tables.AuxDiagnostics[0];
			class_local = (((Object[]) temporary).getClass()).getComponentType();
			diagnosticsClass = class_local;
		}
		return ((Tables.AuxDiagnostics) TableProxyHandler.create((Table) table, class_local));
	}

	public final Observable[] getOperands() {
		return new Observable[] { currentDiagnostics };
	}

	public final Integer getCount() {
		return null;
	}

	/**
	 * Writes each edited row back by its list position and always returns null. An UNAVAILABLE
	 * type is stored as ACTIVE with duration zero. Any other type keeps its value and duration,
	 * and a zero duration becomes the port default. Example: INACTIVE with 0 stores INACTIVE and
	 * the default; UNAVAILABLE with 30 stores ACTIVE and 0.
	 */
	public final List rowsWith(List zeroIndexedRows, Object valueLines) {
		int currentRow = 0;
		RowMap targetRow;
		AuxDiagnosticsColumns columns;
		boolean isNotLoopback = false;
		for (Iterator iterator = zeroIndexedRows.iterator(); iterator.hasNext(); currentRow += 1) {
			targetRow = (RowMap) iterator.next();
			columns = (AuxDiagnosticsColumns) valueLines;
			LedStatus type;
			isNotLoopback = (type = (LedStatus) targetRow.get(columns.loopBackType())).equals(LedStatus.UNAVAILABLE);
			currentDiagnostics.loopBackType().setValue(currentRow, isNotLoopback ? LedStatus.ACTIVE : type);
			IntHolder duration = ((IntHolder) targetRow.get(columns.loopbackDuration()));
			if (duration.equals(IntHolder.ZERO)) {
				duration = new IntHolder(AppPreferences.getPortSetDefault());
			}
			currentDiagnostics.loopbackDuration().setValue(currentRow, isNotLoopback ? IntHolder.ZERO : duration);
		}
		return null;
		}

	/**
	 * Builds one row per port, numbered from 1. A stored duration of zero shows the type as
	 * UNAVAILABLE whatever the stored type is, which reverses rowsWith: ACTIVE with 0 reads back
	 * as UNAVAILABLE. The change flag comes from whether the duration cell is editable in the
	 * underlying RowEditor.
	 */
	public final List rowsFor(Object valueLines) {
		AuxDiagnosticsColumns columns = (AuxDiagnosticsColumns) valueLines;
		ArrayList zeroIndexedRows = new ArrayList();
		for (int done = 0; done < currentDiagnostics.getRowCount(); done++) {
			ValueMap values = new ValueMap();
			LedStatus type = ((LedStatus) currentDiagnostics.getValue(done, columns.loopBackType()));
			Tables.AuxDiagnostics model = currentDiagnostics;
			if (((IntHolder) model.getValue(done, columns.loopbackDuration())).equals(IntHolder.ZERO)) {
				type = LedStatus.UNAVAILABLE;
			}
			values.put(columns.port(), new IntHolder(done + 1));
			values.put(columns.loopBackType(), type);
			values.put(columns.loopbackDuration(), model.getValue(done, columns.loopbackDuration()));
			values.put(columns.loopbackDurationChanged(), CalendarFormatter.toBoolean(((RowEditor) model.getTable())
					.isEditable(done, columns.loopbackDuration())));
			values.put(columns.radioLoopbackDuration(), originalDiagnostics.getValue(done, columns.loopbackDuration()));
			zeroIndexedRows.add(new RowMap(values));
		}
		return zeroIndexedRows;
	}

}
