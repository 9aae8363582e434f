/*
 * Builds the port table. The constructor adds eight columns to a Callback, addModel later supplies
 * the rows for a scope, and getComponent returns the resulting widget. Most columns pass through
 * configureItem, which applies withSort(0, false). The port column uses withSort(20, false)
 * instead, and the description and MdiX columns get no sort call.
 */
package unnamed;

import javax.swing.JComponent;

import portal.publishers.ConstantValue;
import portal.publishers.Table;
import portal.ui.widgets.ComponentProvider;
import wmt.common.gui.utilities.Icons;
import syviza.definition.MibDefinitions;
import syviza.definition.PortMdiXMode;

public final class ToolMenu
    implements ComponentProvider
{

  public ToolMenu()
  {
    menu = new Callback();
    EditableTableCell editabletablecell;
    (editabletablecell = new EditableTableCell(Messages.portColumnTitle.format(new String[0]), PortColumns.port)).withSort(20, false);
    menu.addColumn(editabletablecell);
    menu.addColumn(configureItem(new RenderedColumn2(Messages.enabledColumnTitle.format(new String[0]), PortColumns.enabled, true)));
    menu.addColumn(new EditableTableCell(LocalizedText.descriptionColumnTitle.format(new String[0]), MibDefinitions.portDescription, true, new AlwaysAcceptFilter2()));
    // Speed offers three choices in this order: auto, high, low.
    menu.addColumn(configureItem(ChoiceCellEditor.create(LocalizedText.speedColumnTitle.format(new String[0]), PortColumns.speed, new LinkSpeed[] {
        LinkSpeed.auto, LinkSpeed.high, LinkSpeed.low
    })));
    menu.addSizedColumn(new ChoiceCellEditor("MdiX", PortColumns.mdix, new Object[] {
        PortMdiXMode.autoMode, PortMdiXMode.mdiMode, PortMdiXMode.mdiXMode
    }, false, false), 70, ConstantValue.nullValue);
    menu.addColumn(configureItem(new DecimalColumnEditor(Messages.frameSizeColumnTitle.format(new String[0]), MibDefinitions.portMaxFrameSize, 64, 0x5f2)));
    // Link and activity each take two icon and tooltip pairs: up and down for link, on and off for
    // activity.
    menu.addColumn(configureItem(new RenderedColumn2(LocalizedText.linkColumnTitle.format(new String[0]), MibDefinitions.portLinkStatus, false, Icons.linkUpIcon.getIcon(this, false), LocalizedText.linkUpTip.format(new String[0]), Icons.linkDownIcon.getIcon(this, false), LocalizedText.linkDownTip.format(new String[0]))));
    menu.addColumn(configureItem(new RenderedColumn2(LocalizedText.activityColumnTitle.format(new String[0]), MibDefinitions.portActivity, false, Icons.activityOnIcon.getIcon(this, false), Messages.activityOnTip.format(new String[0]), Icons.activityOffIcon.getIcon(this, false), Messages.activityOffTip.format(new String[0]))));
  }

  public final void addModel(Scope scope)
  {
    Table table;
    // Every column's data comes from the table that PortColumns builds for this scope.
    menu.setTable(table = PortColumns.createTable(scope));
  }

  public final JComponent getComponent()
  {
    return menu.getComponent();
  }

  /**
   * Returns its argument so the call can wrap a column constructor inline.
   */
  private static ColumnDescriptor configureItem(ColumnDescriptor columndescriptor)
  {
    columndescriptor.withSort(0, false);
    return columndescriptor;
  }

  private final Callback menu;
}
