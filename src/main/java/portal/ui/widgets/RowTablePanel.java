/*
 * An editable list shown as a table, with up, down, add and remove buttons and a row editor below
 * it. bind must run before the controls act: it stores the row source, derives the enabled flags
 * and attaches the actions and key bindings. Each action edits a copy of the row list, shows it in
 * tableModel, writes it to rows and selects a row. selectedRowValue, published by
 * RowSelectionListener and TableRefreshUpdater, names the row that move and remove work on.
 */
package portal.ui.widgets;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

import portal.publishers.ActionHandler;
import portal.publishers.FunctionPublisher;
import portal.publishers.OperationScalar;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;

import unnamed.BooleanInverter;
import unnamed.ComparisonOperation;
import unnamed.Filters;
import unnamed.LogicalAnd;
import unnamed.Messages;
import unnamed.PanelFactory;
import unnamed.TreeDialog;

import wmt.common.gui.utilities.WindowUtils;

public final class RowTablePanel
  implements ComponentProvider
{
  public final void bind(ValueSource2 rows, ValueSource2 source, ValueSource2 limit, ValueSource2 condition)
  {
    this.rows = rows;
    // canAdd compares a filter over rows with the limit; InsertRowAction only inserts while its
    // value is FALSE.
    this.canAdd = ComparisonOperation.greaterOrEqual(Filters.wrapFilterNegated(this.rows), limit);
    // selection starts as a private marker object, unequal to any row value.
    this.selection.matches(sentinel);
    // selectedValue follows the value chosen in the row editor.
    this.selectedValue = new OperationScalar(new SelectedItemBinding(this, source));
    // Add is enabled only when the condition holds and canAdd is FALSE, the same test
    // InsertRowAction makes.
    ValueSource2 addEnabled = LogicalAnd.and3(condition, BooleanInverter.inverted(this.canAdd));
    this.rowPanel.setSourceWithFlag(source, this.selectedValue, addEnabled);
    // A change in rows reruns TableRefreshUpdater, which reloads the model and rechecks the
    // selection.
    this.selectionBinding.bind(this.rows, this.table, new TableRefreshUpdater(this));
    this.valueBinding.bindChildren(condition, this.panel, this.table);
    // Up and down are enabled from the selected row and the row list, each also gated by the
    // condition.
    FunctionPublisher upEnabled = new FunctionPublisher(new CanMoveUpCondition(this), this.selectedRowValue, this.rows);
    FunctionPublisher downEnabled = new FunctionPublisher(new CanMoveDownCondition(this), this.selectedRowValue, this.rows);
    MoveUpAction up = new MoveUpAction(this);
    MoveDownAction down = new MoveDownAction(this);
    this.upButton.bindCommandWithDefault(up, LogicalAnd.and(condition, upEnabled));
    this.downButton.bindCommandWithDefault(down, LogicalAnd.and(condition, downEnabled));
    // Alt+Up and Alt+Down run the same move actions as the buttons.
    WindowUtils.bind(this.panel, KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.ALT_DOWN_MASK), new ActionHandler(this.panel, up));
    WindowUtils.bind(this.panel, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_DOWN_MASK), new ActionHandler(this.panel, down));
    RemoveRowAction removeAction = new RemoveRowAction(this);
    InsertRowAction insertAction = new InsertRowAction(this);
    this.removeButton.bindCommandWithDefault(removeAction, condition);
    this.addButton.bindCommandWithDefault(insertAction, addEnabled);
    // Delete runs the same remove action as the button.
    WindowUtils.bind(this.panel, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), new ActionHandler(this.panel, removeAction));

    TreeDialog.bind(this.panel, source, rows, limit, condition);
  }

  public final JComponent getComponent()
  {
    return this.panel;
  }

  /**
   * Shows the new rows, writes them to the rows source and selects the row at the index.
   */
  final void setRows(List list, int index)
  {
    this.tableModel.setRows(list);
    this.rows.matches(list);
    this.table.getSelectionModel().setSelectionInterval(index, index);
  }
  public RowTablePanel() {
    JPanel arrows=PanelFactory.createGridPanel(0, 1);
    PanelFactory.createGridPanel(0, 1);
    JPanel addRow=PanelFactory.createBorderPanel();
    arrows.add(this.upButton.getComponent());
    arrows.add(this.downButton.getComponent());
    addRow.add(this.rowPanel.getComponent());
    // The add button sits east of the row editor; the remove button takes the second column of the
    // bottom bar.
    addRow.add(this.addButton.getComponent(), "East");
    JPanel bottomBar=PanelFactory.createTwoColumnPanel(new JComponent[] { addRow }, new JComponent[] { this.removeButton.getComponent() });
    JPanel center;
    (center=PanelFactory.createBorderPanel()).add(new JScrollPane(this.table));
    center.add(bottomBar, "South");

    this.panel.add(center, "Center");
    // The arrow buttons sit at the top of the east side.
    this.panel.add(PanelFactory.createNorthPanel(arrows), "East");

    this.table.setModel(this.tableModel);
    JTable t=this.table;
    // Every column's cells are drawn by LastRowCellRenderer.
    t.setDefaultRenderer(Object.class, new LastRowCellRenderer(this));
    // Single selection, which the move and remove actions rely on.
    this.table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Keeps selectedRowValue current as the user picks rows.
    this.table.getSelectionModel().addListSelectionListener(new RowSelectionListener(this));
  }

  private final JPanel panel = PanelFactory.createBorderPanel();

  final JTable table = new JTable();
  ValueSource2 rows;

  /**
   * Shared across instances and used only as the initial selection value.
   */
  private static final Object sentinel = new Object();
  final PublishedValue selection = new PublishedValue(); ValueSource2 selectedValue;
  private final ShowingBinder selectionBinding = new ShowingBinder();

  private final ShowingBinder valueBinding = new ShowingBinder();

  final SlotTableModel tableModel = new SlotTableModel();
  /**
   * The column-1 value of the selected row, or cleared when no valid row is selected.
   */
  final PublishedValue selectedRowValue = new PublishedValue();

  private final ActionButton upButton = new ActionButton(null, Messages.UP_TEXT, 'U');
  private final ActionButton downButton = new ActionButton(null, Messages.DOWN_TEXT, 'D');
  private final ActionButton addButton = new ActionButton(null, Messages.ADD_TEXT, 'A');
  private final ActionButton removeButton = new ActionButton(null, Messages.REMOVE_TEXT, 'r');

  private final ComboBoxField rowPanel = new ComboBoxField();
  /**
   * Set by bind; null before it runs.
   */
  ValueSource2 canAdd;
}
