/*
 * Declares the DAC diagnostics view's columns: the chosen and source diagnostic type, duration
 * with its radio value and change flag, port, status, instance, and PRBS enable with its enabled
 * flag.
 */
package portal.diagnostics.dac;

import portal.publishers.BracketedCell;
import portal.publishers.PublishedRowNode;
import portal.publishers.TableColumns;

public interface DacDiagnosticsColumns extends TableColumns {
	PublishedRowNode diagnosticType();
	BracketedCell srcDiagnosticType();
	PublishedRowNode diagnosticDuration();
	BracketedCell port();
	BracketedCell status();
	BracketedCell radioDiagnosticDuration();
	BracketedCell diagnosticDurationChanged();
	PublishedRowNode prbsEnable();
	BracketedCell prbsEnableEnabled();
	BracketedCell instance();
}
