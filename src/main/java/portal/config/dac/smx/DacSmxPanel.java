/*
 * Builds a panel holding one grid over a BasicTribTable, with status tables driven by the table's
 * row count. In a multi context the model joins the table with a primary and a secondary status
 * table, and both status columns are shown. Otherwise it uses one status table and a single status
 * column. Columns run in this order: instance, commissioned, editable name, then status.
 */
package portal.config.dac.smx;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import portal.publishers.Column;
import portal.publishers.CompositeTable2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.AlwaysAcceptFilter2;
import unnamed.CacheOptions;
import unnamed.Callback;
import unnamed.EditableTableCell;
import unnamed.EnumerationSetRenderer;
import unnamed.RowCountPublishers;
import unnamed.EventRowsPublisher;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.ProviderFactory;
import unnamed.PublisherDelegate;
import unnamed.RenderedColumn;
import unnamed.RenderedColumn2;
import unnamed.RowUpdatePolicy;
import unnamed.Scope;

import wmt.common.framework.StatusStyles;

import syviza.definition.Tables;
import syviza.definition.Tables.BasicTribTable;

public final class DacSmxPanel extends JPanel {
   private final Callback grid;
   private final Tables.BasicTribTable basicTable;
   private final Scope context;


   public DacSmxPanel(Tables.BasicTribTable table, Scope context) {
      this.context = context;
      this.setLayout(new BorderLayout());
      this.basicTable = table;
      // All three status tables share this row-count source, so each keeps one status row per
      // table row.
      ValueSource2 source = RowCountPublishers.of(this.basicTable);
      new ProviderFactory();
      // Each status table publishes into its own flag column (flagOne, flagTwo or flagThree), and
      // the status columns below read from those.
      Table singleStatus = EventRowsPublisher.create(source, ProviderFactory.forScope(context), RowUpdatePolicy.ON_CHANGE, EventRowsPublisher.flagOne);
      Table primaryStatus = EventRowsPublisher.create(source, PublisherDelegate.primaryStatus(context, new ProviderFactory()), RowUpdatePolicy.ON_CHANGE, EventRowsPublisher.flagTwo);
      Table secondaryStatus = EventRowsPublisher.create(source, PublisherDelegate.lazyChain(context, new ProviderFactory()), RowUpdatePolicy.ON_CHANGE, EventRowsPublisher.flagThree);
      // The status column chosen below must come from a table included here: flagTwo and flagThree
      // in multi mode, flagOne otherwise.
      CompositeTable2 model = context.isMulti()?new CompositeTable2(this.basicTable, primaryStatus, secondaryStatus):new CompositeTable2(this.basicTable, singleStatus);
      this.grid = new Callback(model, CacheOptions.createHidden());
      this.grid.setModel(model);
      this.grid.addColumn(new EditableTableCell(LocalizedText.unitProtection.format(new String[0]), this.basicTable.instance()), 10);
      this.grid.addColumn(new RenderedColumn2(LocalizedText.protectionType.format(new String[0]), this.basicTable.commissioned()), 10);
      // Only the name column is auto-sized and given withEditing(0, true).
      this.grid.addAutoSizedColumn(new EditableTableCell(LocalizedText.nameTitle.format(new String[0]), this.basicTable.name(), new AlwaysAcceptFilter2()).withEditing(0, true));
      String statusTitle = this.context.isMulti()?LocalizedText.primaryStatus.format(new String[0]):LocalizedText.statusPadded.format(new String[0]);
      Column statusColumn = this.context.isMulti()?EventRowsPublisher.flagTwo:EventRowsPublisher.flagOne;
      // Status cells render through an EnumerationSetRenderer using StatusStyles.DEFAULT and 5.
      this.grid.addColumn(new RenderedColumn(statusTitle, statusColumn, new EnumerationSetRenderer(StatusStyles.DEFAULT, 5)), 10);
      if(this.context.isMulti()) {
         this.grid.addColumn(new RenderedColumn(LocalizedText.secondaryStatus.format(new String[0]), EventRowsPublisher.flagThree, new EnumerationSetRenderer(StatusStyles.DEFAULT, 5)), 10);
      }

      // Placed in the BorderLayout center so the grid fills the panel.
      this.add(this.grid.getComponent(), "Center");
   }
}
