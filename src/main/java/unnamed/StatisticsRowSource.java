/*
 * Supplies the columns and rows of a statistics table. getColumns3 puts Table.instanceColumn first
 * and copies the given cells after it. For example, three cells give four columns, with the
 * instance column at index 0. getRows2 delegates to DataTable.buildRows and passes output in two
 * argument positions. filterRows and getCount return null, and output is the only child source
 * listed.
 */
package unnamed;

import java.util.List;

final class StatisticsRowSource implements portal.publishers.RowSource {

  private portal.publishers.Column[] cells;
  private Scope context;
  private portal.publishers.Table output;
  private wmt.common.sensormodels.StatisticsModel model;
  private syviza.definition.ObjectDef definition;
  private boolean flag;

  StatisticsRowSource(portal.publishers.Column[] cells, Scope context, portal.publishers.Table output, wmt.common.sensormodels.StatisticsModel model, syviza.definition.ObjectDef definition, boolean flag) {
    this.cells = cells;
    this.context = context;
    this.output = output;
    this.model = model;
    this.definition = definition;
    this.flag = flag;
  }

  public final portal.publishers.Column[] getColumns3() {
    portal.publishers.Column[] columns;
    (columns = new portal.publishers.Column[this.cells.length + 1])[0] = portal.publishers.Table.instanceColumn;

    for(int i = 0; i < this.cells.length; ++i) {
      columns[i + 1] = this.cells[i];
    }

    return columns;
  }

  public final List getRows2() {
    return DataTable.buildRows(this.context, this.output, this.cells, this.model, this.definition, this.output, this.flag);
  }

  public final List filterRows(List rows) {
    return null;
  }

  public final Integer getCount() {
    return null;
  }

  public final portal.publishers.Observable[] getChildSources() {
    return new portal.publishers.Observable[]{this.output};
  }
}
