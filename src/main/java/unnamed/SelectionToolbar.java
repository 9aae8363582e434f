/*
 * Wraps a table's view in a panel with a row of buttons below it: any buttons passed in, a
 * select-all button and a fill-selection button. It switches the table to single-interval
 * selection, so the selection is always one contiguous range. The fill button stays enabled only
 * while that range covers more than one row. The button listeners each receive this toolbar.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.ManagedPanel;

public final class SelectionToolbar
{
  final Callback owner;
  private final MnemonicManager mnemonicManager = new MnemonicManager();
  final TableModel tableModel;
  final ListSelectionModel selectionModel;
  final JTable table;
  final EditHelper editHelper;
  private final ManagedPanel toolbar = new ManagedPanel(new BorderLayout());

  public SelectionToolbar(Callback owner, DefaultButtonPanel buttons)
  {
    this.owner = owner;
    tableModel = owner.getTable().getModel();
    selectionModel = owner.getTable().getSelectionModel();
    table = owner.getTable();
    editHelper = new EditHelper(table);
    // This mode makes the minimum and maximum selection indices bound one contiguous block, which
    // updateButtonState and fillSelection rely on.
    selectionModel.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    ManagedPanel buttonPanel = new ManagedPanel(new FlowLayout());
    if(buttons != null) {
      buttonPanel.add(buttons.getPanel());
    }

    // Add a "Select All" button.
    JButton selectAllButton = new JButton(LocalizedText.selectAll.join(new String[0]));
    selectAllButton.setName("selectAll");
    mnemonicManager.bindButton(selectAllButton, KeyEvent.VK_A);
    selectAllButton.setToolTipText(LocalizedText.selectAllRowsInTable.join(new String[0]));
    selectAllButton.addActionListener(new SelectAllListener(this));
    buttonPanel.add(selectAllButton);

    // Add a "Fill Selection" button.
    JButton fillButton = new JButton(Messages.fillSelection.join(new String[0]));
    fillButton.setName("fillSelection");
    IconResource icon = Icons.fillSelectionIcon;
    fillButton.setIcon(icon.getIcon(this, false));
    mnemonicManager.bindButton(fillButton, KeyEvent.VK_S);
    fillButton.setToolTipText(Messages.fillSelectionTip.join(new String[0]));
    fillButton.addActionListener(new SelectionRemoveListener(this));
    selectionModel.addListSelectionListener(new SelectionButtonUpdater(this, fillButton));
    // Sets the starting enabled state before any selection event arrives.
    updateButtonState(fillButton);
    buttonPanel.add(fillButton);

    // Add the view and buttons.
    toolbar.add(owner.getView(), BorderLayout.CENTER);
    toolbar.add(buttonPanel, BorderLayout.SOUTH);
  }

  // Enable or disable a button based on whether or not a selection is made.
  final void updateButtonState(JButton fillButton)
  {
    // See if there is a range.
    int anchor = selectionModel.getMinSelectionIndex();
    int lead = selectionModel.getMaxSelectionIndex();

    // Enable or disable the button.
    toolbar.setManagedEnabled(fillButton, anchor != lead);
  }

  /** Same as updateButtonState. */
  final void updateButton(JButton fillButton)
  {
    updateButtonState(fillButton);
  }

  static void fillSelection(SelectionToolbar toolbar, int start, int end)
  {
    toolbar.fillSelection(start, end);
  }

  // Returns the managed panel with the toolbar
  public final JComponent getComponent()
  {
    return toolbar;
  }

  // Copies the values of the first selected row into the editable cells of the rows after start up to end.
  final void fillSelection(int start, int end)
  {
    // The source row is always the minimum selection index, read once per column. With start 2,
    // end 5 and rows 2 to 5 selected, the editable cells in rows 3 to 5 take row 2's values. Cells
    // that are not editable are left alone.
    for(int column = 0; column < tableModel.getColumnCount(); column++) {
      Object value = tableModel.getValueAt(selectionModel.getMinSelectionIndex(), column);
      for(int row = start + 1; row <= end; row++) {
        if(tableModel.isCellEditable(row, column)) {
          tableModel.setValueAt(value, row, column);
        }
      }
    }
  }

  /**
   * Stores a cell edit still in progress in the table, so that it is not lost when the selection
   * is filled.
   */
  static final class EditHelper
  {
    private final JTable table;

    EditHelper(JTable table)
    {
      this.table = table;
    }

    final void finishEditing()
    {
      if(table.isEditing()) {
        table.getCellEditor().stopCellEditing();
      }
    }
  }
}
