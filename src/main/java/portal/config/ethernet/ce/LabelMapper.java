package portal.config.ethernet.ce;

import java.util.Map;

import unnamed.CellValueMapper;
import unnamed.ObjectFilter;

/**
 * Shows a port mode by its label in the columns the filter accepts; modes without a label, and
 * the other columns, show the value itself.
 */
final class LabelMapper implements CellValueMapper {
  private final EthernetConfigPanel2 panel;
  private final Map labels;
  private final ObjectFilter columns;

  LabelMapper(EthernetConfigPanel2 panel, Map labels, ObjectFilter columns) {
    this.panel = panel;
    this.labels = labels;
    this.columns = columns;
  }

  public final Object map(int visibility, Object cellValue) {
    if (this.columns.applies(new Integer(visibility)) && this.labels.containsKey(cellValue)) {
      return this.labels.get(cellValue);
    }
    return cellValue;
  }
}
