/*
 * Turns one PRBS_RESULTS record into a two-column label/value list for the statistics table.
 * indexSource picks the record's row in the samples table, and NearestFinder decodes it into
 * statistics. The result is emitted as nine labelled rows. While enabledSource is true, an
 * all-zero record of the same length is decoded instead. getChildSources returns the three inputs
 * as the observables this source depends on.
 */
package portal.diagnostics.dac;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.RowMap;
import portal.publishers.ValueMap;
import portal.publishers.NamedColumn;
import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.Table;
import portal.publishers.RowSource;
import portal.publishers.ValueSource2;

import unnamed.StringComposer;
import unnamed.LocalizedText;
import unnamed.IntHolder;
import unnamed.ByteArrayKey;
import unnamed.NearestFinder;

import wmt.common.framework.TransferStatistics;

public final class DiagRowBuilder implements RowSource
{
  public Integer getCount()
  {
    return null;
  }
  
  public List filterRows(List rows)
  {
    return null;
  }
  
  /**
   * Column keys that the panel binds to the name and value columns, so the rows built here land in
   * those columns.
   */
  protected static final Column LABEL_KEY = new NamedColumn(false);
  protected static final Column VALUE_KEY = new NamedColumn(false);
  private final ValueSource2 indexSource;
  private final Table samples;
  private final ValueSource2 enabledSource;
  
  public DiagRowBuilder(ValueSource2 indexSource, Table samples, ValueSource2 enabledSource)
  {
    this.samples = samples;
    this.indexSource = indexSource;
    this.enabledSource = enabledSource;
  }
  
  public List getRows2()
  {
    // A negative index, or one at or beyond the sample row count, yields an empty list. Example:
    // index 5 with 5 rows gives no rows.
    int index = ((IntHolder)this.indexSource.getValue()).intValue();
    List rows = new ArrayList();
    if ((index >= this.samples.getRowCount()) || (index < 0)) {
      return rows;
    }
    byte[] sample = ((ByteArrayKey)this.samples.getValue(index, syviza.definition.MibDefinitions.PRBS_RESULTS)).getBytes();
    
    TransferStatistics data = NearestFinder.decodeRecord(sample);
    
    // while enabled, show the values of an all-zero record
    if (((Boolean)this.enabledSource.getValue()).booleanValue()) {
      data = NearestFinder.decodeRecord(new byte[sample.length]);
    }
    
    // Row order is fixed, from elapsed time first to the severely errored seconds ratio last.
    addRow(rows, unnamed.Messages.elapsedTime, data.getElapsedTime());
    addRow(rows, unnamed.Messages.bitErrors, data.getBitErrors());
    addRow(rows, unnamed.Messages.bitErrorRatio, data.getBitErrorRatio());
    addRow(rows, unnamed.Messages.availableSeconds, data.getAvailableSeconds());
    addRow(rows, unnamed.LocalizedText.unavailableSeconds, data.getUnavailableSeconds());
    addRow(rows, unnamed.Messages.erroredSeconds, data.getErroredSeconds());
    addRow(rows, unnamed.Messages.erroredSecondsRatio, data.getErroredSecondsRatio());
    addRow(rows, unnamed.Messages.severelyErroredSeconds, data.getSeverelyErroredSeconds());
    addRow(rows, LocalizedText.severelyErroredSecondsRatio, data.getSeverelyErroredSecondsRatio());
    
    return rows;
  }
  
  /**
   * Each row maps LABEL_KEY to the localized label text and VALUE_KEY to the already formatted
   * value string.
   */
  private static void addRow(List rows, StringComposer label, String value)
  {
    ValueMap map = new ValueMap();
    map.put(LABEL_KEY, label.join(new String[0]));
    map.put(VALUE_KEY, value);
    rows.add(new RowMap(map));
  }
  
  public Column[] getColumns3()
  {
    return new Column[] { LABEL_KEY, VALUE_KEY };
  }
  
  /**
   * Index, samples and flag are reported as the child observables.
   */
  public Observable[] getChildSources()
  {
    return new Observable[] { this.indexSource, this.samples, this.enabledSource };
  }
}
