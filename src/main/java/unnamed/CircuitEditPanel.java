/*
 * Shows a modal dialog for editing a circuit group name and one name per circuit, and reads the
 * edits back. showDialog builds the panel, whose constructor fills a two-column table with a
 * 1-based circuit number and the name from the input list. It then blocks while the dialog is
 * visible and returns whatever the one-element result array holds. createCircuitNames rebuilds a
 * CircuitNames from the name field and the table's second column, in row order. stopEditing should
 * run before it so that a cell still being typed is written into the model first.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

import wmt.common.gui.utilities.WindowUtils;
import syviza.definition.MibDefinitions;

/**
 * Edit panel for CircuitNames specifying the name for
 * each of the circuit numbers.
 */
public final class CircuitEditPanel extends JPanel
{
  private final JLabel label;
  final FilteredTextField nameField;
  final AutoSizeTable table;

  private TableCellEditor cellEditor;

  /**
   * Create a circuit name edit panel.
   *
   * @param circuitNames  The initial list of circuit names.
   */
  private CircuitEditPanel(CircuitNames circuitNames)
  {
    super(new BorderLayout(6, 6));

    table = new AutoSizeTable();

    label = new JLabel(Messages.groupName.join(new String[0]));

    nameField = new FilteredTextField();
    nameField.setText(circuitNames.getName());
    // The group name field accepts no more characters than the MIB definition's constraint allows.
    nameField.setMaxLength(MibDefinitions.circuitGroupName.getConstraint());

    JPanel topPanel = new JPanel(new BorderLayout(6, 6));
    topPanel.add(label, BorderLayout.WEST);
    topPanel.add(nameField, BorderLayout.CENTER);

    JButton patchButton = new JButton(Messages.patch.join(new String[0]));
    topPanel.add(patchButton, BorderLayout.EAST);
    patchButton.addActionListener(new CircuitPatchListener(this));

    this.add(topPanel, BorderLayout.NORTH);
    this.add(new JScrollPane(table));

    Vector data = new Vector();
    Vector column = new Vector();
    column.add(Messages.circuitNumber.join(new String[0]));
    column.add(Messages.circuitName.join(new String[0]));
    // Circuit numbers start at 1 and follow list order: for names a, b, c the rows are (1, a), (2,
    // b), (3, c).
    int i = 1;
    for (Iterator j = circuitNames.getCircuitNames().iterator(); j.hasNext(); i++)
    {
      Vector row = new Vector();
      row.add(ValueHolder3.boxInt(i));
      row.add(j.next());
      data.add(row);
    }

    // One editor serves every String and Object cell, and its length limit is the circuit name
    // constraint; it is kept in a field so stopEditing can end an edit in progress.
    cellEditor = new EditableTableCell("", MibDefinitions.cirConfigCircuitName,
      true, MibDefinitions.cirConfigCircuitName.getConstraint(),
      new StringConverter(), new AlwaysAcceptFilter2()).createEditor();

    NamesTableModel tableModel = new NamesTableModel(this, data, column);
    table.setModel(tableModel);

    table.fitColumn(0, 10, 6, true);

    table.setDefaultEditor(String.class, cellEditor);
    table.setDefaultEditor(Object.class, cellEditor);
  }

  /**
   * Display a dialog for editing a list of circuit names.
   *
   * @param parent         The parent frame which owns the dialog.
   * @param circuitNames  The initial list of circuit names.
   *
   * @return The resulting circuit names.
   */
  public static CircuitNames showDialog(Frame parent, CircuitNames circuitNames)
  {
    final JDialog dialog = new JDialog(parent, Messages.circuitNamesTitle.join(new String[0]), true);

    final JPanel contentPanel = new JPanel(new BorderLayout(6, 6));
    dialog.setContentPane(contentPanel);

    JPanel southPanel = new JPanel(new BorderLayout());

    JPanel buttonPanel = new JPanel(new GridLayout(1, 2, 6, 6));
    final JButton okButton = new JButton(LocalizedText.ok.join(new String[0]));
    final JButton cancelButton = new JButton(Messages.cancel.join(new String[0]));

    // The result starts as the input names and is read only after the modal dialog closes; the
    // cancel and Escape handlers receive only the dialog, so closing that way returns the input
    // unchanged.
    final CircuitNames[] result = new CircuitNames[1];

    result[0] = circuitNames;
    final CircuitEditPanel contentPane = new CircuitEditPanel(circuitNames);

    contentPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

    okButton.setDefaultCapable(true);
    // Pressing Enter in the dialog presses OK.
    dialog.getRootPane().setDefaultButton(okButton);
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);
    southPanel.add(buttonPanel, BorderLayout.EAST);

    okButton.addActionListener(
      new CircuitOkListener(contentPane, result, dialog));

    WindowUtils.bindKey(dialog.getRootPane(), KeyEvent.VK_ESCAPE,
      new CircuitEscapeAction(dialog));

    cancelButton.addActionListener(new CircuitCancelListener(dialog));

    dialog.getContentPane().add(contentPane, BorderLayout.CENTER);
    dialog.getContentPane().add(southPanel, BorderLayout.SOUTH);

    dialog.pack();

    WindowUtils.center(dialog);

    // The dialog is modal, so this call blocks until it is closed, and only then is the result
    // read.
    dialog.setVisible(true);

    return result[0];
  }

  /**
   * Stop any editing that is in progress.
   */
  public void stopEditing()
  {
    // Both the stored editor and the table's current editor are stopped, which writes a half-typed
    // name into the model; createCircuitNames reads the model, so without this the last edit would
    // be lost.
    if (cellEditor != null)
    {
      cellEditor.stopCellEditing();
    }

    TableCellEditor editor = table.getCellEditor();

    if (editor != null)
    {
      editor.stopCellEditing();
    }
  }

  static CircuitNames readEditorValue(CircuitEditPanel panel)
  {
    return panel.createCircuitNames();
  }

  /**
   * Build the circuit names from the name field and the table rows.
   */
  CircuitNames createCircuitNames()
  {
    List names = new ArrayList();
    TableModel model = table.getModel();
    for (int i = 0; i < model.getRowCount(); i++)
    {
      // Column 1 holds the names; row i corresponds to circuit number i + 1.
      names.add((String)model.getValueAt(i, 1));
    }
    return new CircuitNames(nameField.getText(), names);
  }

  /**
   * The rows of the dialog: the circuit number, which stays as it is, and the circuit name, which
   * can be edited.
   */
  static final class NamesTableModel extends javax.swing.table.DefaultTableModel
  {
    private final CircuitEditPanel owner;

    NamesTableModel(CircuitEditPanel owner, Vector data, Vector columns)
    {
      super(data, columns);
      this.owner = owner;
    }

    /**
     * Only the name column is editable; the circuit numbers in column 0 stay fixed.
     */
    public final boolean isCellEditable(int row, int column)
    {
      return column == 1;
    }
  }

}
