/*
 * Builds the trap settings page: a table over the TrapSettingsModel rows with a name column, a
 * mode choice column and a count column bounded to 0..4095. Rows are identified by the model's row
 * key column, and TrapRowFilter decides which cells apply.
 */
package portal.config.networking;

import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.Table;

import unnamed.Callback;
import unnamed.ChoiceCellEditor;
import unnamed.DecimalColumnEditor;
import unnamed.EditableTableCell;
import unnamed.Messages;
import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.Scope;

import unnamed.TrapMode;

public final class TrapDestinationsPage implements PanelProvider
{
  private JPanel panel;
  private final Callback form;

  public TrapDestinationsPage(Scope scope)
  {
    panel = PanelFactory.createBorderPanel();

    Table instances = TrapSettingsModel.create(scope);
    form = new Callback();
    form.setKeyColumn(TrapSettingsModel.rowKeyColumn);
    form.addColumn(new EditableTableCell(Messages.nameLabel.format(new String[0]),
                                     TrapSettingsModel.nameColumn, false));
    form.addColumn(ChoiceCellEditor.create(Messages.settingLabel.format(new String[0]), TrapSettingsModel.valueColumn,
                                         ConstantValue.of(TrapMode.TYPE.asArray())));
    form.addColumn(new DecimalColumnEditor(Messages.countLabel.format(new String[0]),
                                         TrapSettingsModel.countColumn, 0, 4095));
    form.setCellFilter(new TrapRowFilter(this));
    // Columns and the cell filter are registered before the table is attached.
    form.setTable(instances);
    panel.add(form.getComponent());
  }

  public final JPanel getPanel()
  {
    return panel;
  }
}
