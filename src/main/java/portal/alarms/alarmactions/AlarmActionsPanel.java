package portal.alarms.alarmactions;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import unnamed.ChoiceCellEditor;
import unnamed.Controller;
import unnamed.DecimalColumnEditor;
import unnamed.EditableTableCell;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.MultiLineHeaderRenderer;
import unnamed.PanelProvider;
import unnamed.RenderedColumn2;
import unnamed.Scope;
import unnamed.SettingsPanel2;
import unnamed.TableColumnSupport;
import unnamed.ValueMatcher;

import wmt.common.framework.StatusCode;

/**
 * The terminal's alarm actions: the alarm inputs and outputs of its layout, then one row an
 * action, the address and output it drives, the context whose alarms trigger it and the severity
 * threshold that does; a new row takes the first free loopback address and output.
 */
public final class AlarmActionsPanel implements PanelProvider {
  private final JPanel panel = new JPanel(new BorderLayout());

  public AlarmActionsPanel(final Scope scope) {
    final AlarmActionColumns columns = AlarmActionsTable.createTable(scope);
    final Controller table = new Controller(new AlarmActionRowBuilder(), null);
    table.addColumn(new TableColumnSupport(Messages.ipAddressLabel.format(new String[0]), columns.destIpAddress(), true,
        ValueMatcher.ALL));
    // Each address carries four outputs.
    table.addColumn(new DecimalColumnEditor(Messages.outputLabel.format(new String[0]), columns.destOutput(), 1, 4, 1), 10);
    table.addColumn(new EditableTableCell(Messages.contextMarker.format(new String[0]), columns.context(), false));
    table.addColumn(new RenderedColumn2(LocalizedText.useSeverityThreshold.format(new String[0]), columns.useSeverityThreshold()), 10);
    table.addColumn(new ChoiceCellEditor(LocalizedText.severityThresholds.format(new String[0]), columns.severityThreshold(),
        new Object[] { StatusCode.softwareActive, StatusCode.softwareWarning, StatusCode.softwareFailed, StatusCode.hardwareActive,
            StatusCode.hardwareWarning, StatusCode.hardwareFailed, StatusCode.hardwareUnknown }), 10);
    table.addColumn(new EditableTableCell(Messages.alarmsTitle.format(new String[0]), columns.numAlarmsAsTriggers(), false), 10);
    table.setTable(columns);
    MultiLineHeaderRenderer.install(table.getTable());

    table.getComponent().setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
    this.panel.add(new SettingsPanel2(scope.getManager(), scope.getContext()).getPanel(), BorderLayout.NORTH);
    this.panel.add(table.getComponent(), BorderLayout.CENTER);
  }

  public final JPanel getPanel() {
    return this.panel;
  }
}
