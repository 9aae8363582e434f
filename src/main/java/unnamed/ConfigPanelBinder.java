/*
 * Builds a CeEditPopup editor for one column and exposes its table model and value editor. The
 * constructor wraps value in a CustomValuePanel that uses the services' mapsByKey. It also adds a
 * renderer for value, settings from the services bound to selection, and a constant over a fresh
 * ValueBox.
 */
package unnamed;

import javax.swing.JTable;

public final class ConfigPanelBinder {
   private final portal.config.ethernet.ce.CeEditPopup controller;
   private portal.config.ethernet.ce.ConfigWidget viewModel;
   private final PreferenceStore services;

   public ConfigPanelBinder(Scope modelSource, String title, portal.publishers.Column column, portal.publishers.ValueSource2 selection, JTable table, portal.publishers.Table rows, portal.publishers.ValueSource2 value, PreferenceStore services, boolean firstFlag, boolean secondFlag) {
      this.services = services;
      this.viewModel = new CustomValuePanel(value, this.services.mapsByKey, false);
      portal.ui.widgets.PublisherCellRenderer renderer = new portal.ui.widgets.PublisherCellRenderer(value);
      ValueBox box = new ValueBox();
      portal.publishers.ConstantValue constant = new portal.publishers.ConstantValue(box);
      PreferencesStore settings;
      (settings = this.services.createSettings()).setSource(selection);
      this.controller = new portal.config.ethernet.ce.CeEditPopup(title, column, settings, selection, renderer, this.viewModel, table, constant, ConditionSpec.EMPTY, rows, false, false);
      // Binding happens after construction, because the table model comes from the finished
      // controller.
      this.controller.getTableModel().bindSource(value);
   }

   public final ChoiceCellEditor getModel() {
      return this.controller.getTableModel();
   }

   public final ActionCell2 getActions() {
      return this.controller.getValueEditor();
   }
}
