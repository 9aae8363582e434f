package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The circuit table's editor where no ring is in force (CircuitConfigEditor's sibling): the table
 * is inconsistent while a row holds a circuit that its validity list finds invalid, and a refresh
 * removes those rows.
 */
public final class TableValueSource implements portal.ui.widgets.EditorSpec {
  private final portal.publishers.MutableTable table;

  public TableValueSource(portal.publishers.MutableTable table) {
    this.table = table;
  }

  public void refresh() {
    ArrayList rowDeletionOrder = new ArrayList(findInvalidIndices());

    // Rows are removed from the highest index down so the remaining indices stay valid
    Collections.reverse(rowDeletionOrder);

    TransactionManager.beginTransaction();

    try {
      for(Iterator it = rowDeletionOrder.iterator(); it.hasNext();) {
        table.removeRow(((Integer)it.next()).intValue());
      }
    } finally {
      TransactionManager.endTransaction();
    }
  }

  private List findInvalidIndices() {
    List indices = new ArrayList();
    for(int i = 0; i < table.getRowCount(); i++) {
      if(!((wmt.common.framework.MessageList)table.getValue(i, SynchChannels.validKey)).isValid()) {
        indices.add(ValueHolder3.boxInt(i));
      }
    }
    return indices;
  }

  public boolean isRequired() {
    return !findInvalidIndices().isEmpty();
  }

  public String getTitle() {
    return LocalizedText.circuitTableInconsistent.format(new String[0]);
  }

  public String getTooltip() {
    return Messages.circuitTableTooltip.format(new String[0]);
  }

  public String getHelpText() {
    return "";
  }

  public wmt.common.framework.ContextId getDataType() {
    return wmt.common.framework.ContextId.terminal;
  }

  public String getDefaultText() {
    return "ConfEditCircuits";
  }

  public static portal.publishers.ValueSource2 fromScope(Scope scope) {
    portal.publishers.MutableTable table = SynchChannels.getTable(scope);
    return new portal.publishers.FunctionPublisher(new ItemFactory5(table), table);
  }
}
