/*
 * Computes the icon and message pair shown in the PRBS status line for the row at the current
 * index. It decodes that row's PRBS_RESULTS record. A non-idle record reports statistics as
 * unavailable; otherwise a true pattern-loss flag reports loss. Only when neither applies does it
 * report OK with the OK icon.
 */
package portal.diagnostics.dac;

import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.publishers.Evaluator2;

import unnamed.LocalizedText;
import unnamed.IntHolder;
import unnamed.ByteArrayKey;
import unnamed.NearestFinder;
import unnamed.Pair;

import wmt.common.framework.TransferStatistics;
import wmt.common.gui.utilities.Icons;

final class DiagStatusFunction
  implements Evaluator2
{
  /**
   * As the panel wires them: modeSource carries the zero-based row index, intervalSource the PRBS
   * results table, and enabledSource the pattern-loss flag.
   */
  private ValueSource2 modeSource;
  private Table intervalSource;
  private ValueSource2 enabledSource;
  
  DiagStatusFunction(DacDiagnosticsPanel panel, ValueSource2 modeSource, Table intervalSource, ValueSource2 enabledSource)
  {
    this.modeSource = modeSource;
    this.intervalSource = intervalSource;
    this.enabledSource = enabledSource;
  }
  
  public Object evaluate(ValueSource2[] sources)
  {
    int index = ((IntHolder)this.modeSource.getValue()).intValue();
    byte[] sample = ((ByteArrayKey)this.intervalSource.getValue(index, syviza.definition.MibDefinitions.PRBS_RESULTS)).getBytes();
    
    TransferStatistics stats = NearestFinder.decodeRecord(sample);
    // The idle check runs first, so pattern loss is reported only for an idle record.
    if (!stats.isIdle()) {
      return Pair.create(Icons.ERROR.getIcon(), unnamed.Messages.statisticsUnavailable);
    }
    if (((Boolean)this.enabledSource.getValue()).booleanValue()) {
      return Pair.create(Icons.ERROR.getIcon(), LocalizedText.patternLossDetected);
    }
    return Pair.create(Icons.OK.getIcon(), LocalizedText.ok);
  }
}
