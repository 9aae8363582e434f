/*
 * Builds a grid-bag panel of read-only rows that show, for each item context, its primary value
 * and then its status. In a multi scope the rows are created later by an ItemListRefresher, which
 * a ShowingBinder ties to a root source and to the panel. Otherwise a single item, the scope's own
 * framework, is laid out at once. Every primary row comes before every status row, and a spacer
 * takes the row after the last one.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import portal.ui.widgets.HierarchyWatcher;
import portal.ui.widgets.LabelWidget;
import portal.ui.widgets.ReadOnlyValueField;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.GridConstraints;
import syviza.definition.Definitions;

public final class ItemListPanel implements PanelProvider {
   final JPanel panel;
   private final Scope context;

   public ItemListPanel(Scope context) {
      this.panel = PanelFactory.createGridBagPanel();
      // The wrapped scope is the base for every per-item scope, which addItems derives from it
      // with withFramework.
      this.context = context.withWrapper();
      new HierarchyWatcher(this.context.queryFirst(Definitions.ITEM_HIERARCHY), this.panel);
      if(this.context.isMulti()) {
         ValueSource2 source = SlotProtectionManager.createRootSource(this.context);
         (new ShowingBinder()).bind(source, this.panel, new ItemListRefresher(this, source));
      } else {
         this.addItems(Arrays.asList(new ContextId[] { this.context.getFramework() }));
      }

   }

   protected final void addItems(List ids) {
      // Row counter shared by both loops. With two ids the primary rows take rows 0 and 1, the
      // status rows take 2 and 3, and the spacer takes 4.
      int y = 0;

      ValueSource2 source;
      ReadOnlyValueField field;
      LabelWidget label;
      // The update clause runs after the body, so each field is bound to the primary-value source
      // that the body has just assigned for the same id.
      for(Iterator iterator = ids.iterator(); iterator.hasNext(); field.bind(new FunctionPublisher(new BcFieldSupplier(this, source), source), null)) {
         ContextId id = (ContextId)iterator.next();
         Scope itemContext = this.context.withFramework(id);
         field = new ReadOnlyValueField();
         label = new LabelWidget(LabelText.join(Mapping.forScope(itemContext).getName(), new StringBuffer().append(" ").append(Messages.primaryValueLabel.format(new String[0])).toString()));
         PanelFactory.addLabeledRow(this.panel, label.getComponent(), field.getComponent(), y++);
         source = this.context.withFramework(id).queryRaw(Definitions.PRIMARY_VALUE);
      }

      Iterator statusIterator = ids.iterator();

      while(statusIterator.hasNext()) {
         ContextId id = (ContextId)statusIterator.next();
         Scope itemContext = this.context.withFramework(id);
         field = new ReadOnlyValueField();
         label = new LabelWidget(LabelText.join(Mapping.forScope(itemContext).getName(), new StringBuffer().append(" ").append(LocalizedText.statusColon.format(new String[0])).toString()));
         PanelFactory.addLabeledRow(this.panel, label.getComponent(), field.getComponent(), y++);
         source = this.context.withFramework(id).queryRaw(Definitions.STATUS_VALUE);
         // Here the binding is done inside the body, after the status source has been fetched for
         // this id.
         field.bind(new FunctionPublisher(new BqFieldSupplier(this, source), source), null);
      }

      // The spacer spans both columns at row y, the one after the last status row.
      this.panel.add(new SpacerPanel(), (new GridConstraints(0, y, (byte)0)).span(2, 1).fill().build());
   }

   public final JPanel getPanel() {
      return this.panel;
   }
}
