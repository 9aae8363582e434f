/*
 * Wraps a two-column table over a VC data model: a VC text column keyed by
 * EthernetStatePublisher.enabledKey and an icon status column keyed by selectionKey with
 * PortState.ENTRY_TYPE.
 */
package portal.diagnostics.ethernet;

import javax.swing.JComponent;

import portal.publishers.Table;

import unnamed.Callback;
import unnamed.EditableTableCell;
import unnamed.IconTableColumn;
import unnamed.Messages;

public final class VcDetailsPanel
{
  private Callback table;

  public VcDetailsPanel(Table vcDataModel, boolean hideQuickSearch)
  {
    // hideQuickSearch goes into both the third and the fifth constructor argument.
    table = new Callback(null, vcDataModel, hideQuickSearch, -1, hideQuickSearch, false);
    table.addColumn(new EditableTableCell("VC", EthernetStatePublisher.enabledKey, false, 4));
    table.addColumn(new IconTableColumn(Messages.status.format(new String[0]), EthernetStatePublisher.selectionKey, PortState.ENTRY_TYPE));
  }

  public final JComponent getTable()
  {
    return table.getComponent();
  }

  /**
   * Same as getTable.
   */
  public final JComponent getComponent()
  {
    return getTable();
  }
}
