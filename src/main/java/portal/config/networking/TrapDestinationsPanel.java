/*
 * Assembles the trap destinations editor. A controller edits the columns from ColumnsFactory, with
 * DefaultRowFactory supplying new rows and InstanceComparator matching rows by instance. A status
 * header above the table shows two counts. The columns field is package-visible because
 * InstanceComparator reads it through this panel, and it is assigned before the comparator is
 * created.
 */
package portal.config.networking;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ProgressStatusPanel;

import unnamed.ChoiceCellEditor;
import unnamed.Controller;
import unnamed.DecimalColumnEditor;
import unnamed.RowCountPublishers;
import unnamed.FormLayout;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.PanelProvider;
import unnamed.RenderedColumn2;
import unnamed.Scope;
import unnamed.TableColumnSupport;
import unnamed.TrapMode;
import unnamed.ValueMatcher;

import wmt.common.gui.utilities.GridConstraints;

public final class TrapDestinationsPanel implements PanelProvider
{
  private final JPanel panel;
  private final Controller table;
  final TrapDestinationsColumns columns;
  private ProgressStatusPanel header;

  public TrapDestinationsPanel(Scope scope)
  {
    panel = new JPanel(new BorderLayout());
    header = new ProgressStatusPanel(LocalizedText.trapDestinationsColon);

    columns = ColumnsFactory.createColumns(scope);
    table = new Controller(new DefaultRowFactory(),
                                new InstanceComparator(this));
    // Rows are keyed by the instance column, the value that DefaultRowFactory keeps unique among
    // existing rows.
    table.setIdColumn(columns.instance());

    {
      // A second column set from the same scope feeds the size publisher, apart from the columns
      // the controller edits; dirty is derived from the edited columns.
      TrapDestinationsColumns backing = ColumnsFactory.createColumns(scope);
      Evaluator2 code = new SizeFunction(backing);
      ValueSource2 size = new FunctionPublisher(code, backing);
      ValueSource2 dirty = RowCountPublishers.wrapC(columns);

      ConstantValue clean = new ConstantValue("", (byte)0);
      // The header is given size, dirty, the two combined through the slash-spaced format, and a
      // constant value.
      header.update(size, dirty, LocalizedText.slashSpacedFormat.combine(new ValueSource2[] { size, dirty }), clean);
    }

    // Only these two modes are offered in the operation mode column.
    final TrapMode[] validModes = { TrapMode.DEFAULT, TrapMode.ALTERNATE };

    table.addColumn(new RenderedColumn2(Messages.enabledLabel.format(new String[0]), columns.enabled()), 10);
    table.addColumn(new TableColumnSupport(Messages.ipAddressLabel.format(new String[0]), columns.destinationIpAddress(), true,
                                         ValueMatcher.ALL));
    // Port edits are limited to 1..65535.
    table.addColumn(new DecimalColumnEditor(Messages.udpPortLabel.format(new String[0]), columns.destinationUdpPort(), 1,
                                              65535, 1), 10);
    // The transmit minute limit accepts 0..120; DefaultRowFactory starts new rows at 10.
    table.addColumn(new DecimalColumnEditor(Messages.transmitMinuteLimitLabel.format(new String[0]), columns.transmitMinuteLimit(), 0,
                                              120, 1), 10);
    table.addColumn(new ChoiceCellEditor(LocalizedText.operationModeLabel.format(new String[0]), columns.operationMode(),
                               validModes), 10);

    // The table is attached only after all columns are added.
    table.setTable(columns);

    JPanel lastRow = new JPanel();
    JPanel h = new JPanel(new FormLayout());
    // An empty filler panel takes row 0 with full weight, which keeps the header in row 1 at zero
    // weight.
    h.add(lastRow, new GridConstraints(0, 0, 1.0, 1.0).fill().build());
    h.add(header.getComponent(), new GridConstraints(1, 0, 0.0, 0.0).build());

    table.getComponent().setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
    panel.add(h, BorderLayout.NORTH);
    panel.add(table.getComponent(), BorderLayout.CENTER);
  }

  public final JPanel getPanel() {
    return panel;
  }
}
