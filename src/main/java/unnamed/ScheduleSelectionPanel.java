/*
 * Builds a bordered panel that shows schedule keys and texts in a table, with an extra per-row
 * flag column, a select-all button and two hint labels. The flag column is not queried:
 * DEFAULT_FLAG is overridden in the OverrideTable by a ValueProvider3. Both the published
 * selection and the displayed table are filtered by a DualFlagFilter over that same source. The
 * button takes its action from a FlagSetter and its state from an AllFlagsChecker publisher, both
 * reading the same source, so they follow the rows the table shows.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.publishers.Column;
import portal.publishers.ExclusionFilter;
import portal.publishers.FunctionPublisher;
import portal.publishers.NamedColumn;
import portal.publishers.OverrideTable;
import portal.publishers.PublisherRunnable;
import portal.publishers.Table;
import portal.publishers.TableBuilder;
import portal.ui.widgets.ActionButton;
import portal.ui.widgets.HierarchyWatcher;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.Definitions;
import syviza.definition.ObjectDef;

public final class ScheduleSelectionPanel implements PanelProvider {
   private final JPanel panel;
   private Callback toolbar;
   private JLabel statusLabel;
   private JLabel sideLabel;
   private ActionButton filterField;
   private final HierarchyWatcher grid;
   /**
    * Column key under which the flag override is stored and shown. It is static, so every instance
    * uses the same column.
    */
   public static final Column DEFAULT_FLAG = new NamedColumn(false);
   private PublisherRunnable selection;

   public ScheduleSelectionPanel(Scope context) {
      this.panel = PanelFactory.createBorderPanel();
      this.filterField = new ActionButton(LocalizedText.selectAll, 'a');
      this.grid = new HierarchyWatcher();
      // Raw source holding only the schedule key and text columns. The override placed on it next
      // adds the flag column.
      OverrideTable source = new OverrideTable(context.queryList(new ObjectDef[]{Definitions.SCHEDULE_KEY, Definitions.SCHEDULE_TEXT}), false);
      source.putOverride(DEFAULT_FLAG, new ValueProvider3(this));
      // The selection publishes schedule keys of the rows that pass the filter. The next line
      // builds the table the toolbar displays from the same source and filter.
      this.selection = TableBuilder.forDefinitionWith(source, Definitions.SCHEDULE_KEY, new DualFlagFilter(this));
      Table tableVal = TableBuilder.forPredicate(source, new DualFlagFilter(this));
      this.toolbar = new Callback(tableVal);
      this.toolbar.setFilter(new ExclusionFilter(Definitions.SCHEDULE_KEY));
      this.toolbar.addColumn((new IconBooleanColumn(Messages.keyColumnTitle.format(new String[0]), Definitions.SCHEDULE_KEY, true)).withWidth(5, false));
      this.toolbar.addColumn((new EditableTableCell(Messages.textColumnTitle.format(new String[0]), Definitions.SCHEDULE_TEXT, false)).withWidth(40, true));
      this.toolbar.addColumn((new IconBooleanColumn(LocalizedText.flagColumnTitle.format(new String[0]), DEFAULT_FLAG, false)).withWidth(5, false));
      this.statusLabel = new BlinkLabel();
      this.statusLabel = new JLabel(Messages.statusHint.format(new String[0]), Icons.INFO.getIcon(), SwingConstants.LEFT);
      // The grid watches the table published as a value and reaches both the panel and the status
      // label.
      this.grid.attach(TableBuilder.wrapAsPublisher(tableVal), this.panel, this.statusLabel);
      FunctionPublisher allChecked = new FunctionPublisher(new AllFlagsChecker(this, source), source);
      this.filterField.bind(new FlagSetter(this, source), allChecked);
      this.sideLabel = new JLabel(Messages.sideHint.format(new String[0]), Icons.INFO.getIcon(), SwingConstants.LEFT);
      this.panel.setBorder(PortalLookAndFeel.createTitledBorder(Messages.panelTitle.format(new String[0])));
      // Layout: table toolbar at the top, side hint on the left, status hint and select-all button
      // together at the bottom.
      this.panel.add(this.toolbar.getComponent(), "North");
      this.panel.add(this.sideLabel, "West");
      this.panel.add(PanelFactory.createTwoColumnPanel(new JComponent[]{this.statusLabel}, new JComponent[]{this.filterField.getComponent()}), "South");
   }

   public final JPanel getPanel() {
      return this.panel;
   }

   public final Callback getToolbar() {
      return this.toolbar;
   }

   public final PublisherRunnable getSelection() {
      return this.selection;
   }

   // spaces count as underscores and case is ignored
   boolean isKnownName(String name) {
      // The registry array is read again on every step. For example "foo bar" matches a registered
      // "FOO_BAR". An empty registry gives false, and a null name throws NullPointerException.
      String normalized = name.replaceAll(" ", "_");
      for(int i = 0; i < HostConnection.getCipherSuites().length; i++) {
         if(HostConnection.getCipherSuites()[i].equalsIgnoreCase(normalized)) {
            return true;
         }
      }
      return false;
   }
}
