/*
 * Declares the auxiliary diagnostics view's columns, which are those of the channel-config and
 * diagnostics tables plus port, status, radio duration and change flag.
 */
package portal.diagnostics.auxiliary;

import portal.publishers.BracketedCell;

import syviza.definition.Tables;
import syviza.definition.Tables.AuxConfigChannel;
import syviza.definition.Tables.AuxDiagnostics;

public interface AuxDiagnosticsColumns extends Tables.AuxConfigChannel, Tables.AuxDiagnostics {
	BracketedCell port();
	BracketedCell status();
	BracketedCell radioLoopbackDuration();
	BracketedCell loopbackDurationChanged();
}
