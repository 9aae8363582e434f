/*
 * Shows one model component, the combined diagnostic view fetched in protection mode five, inside
 * a content panel. createItems names what the registry must supply. loadData then takes that model
 * from the registry, installs its component and subscribes for changes. Each later change event
 * only re-lays out the panel.
 */
package wmt.common.gui.views;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import unnamed.ContentPanel;
import unnamed.ContextValidator;
import unnamed.FetchRequest;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.ModelId;
import unnamed.ModelPanel;
import unnamed.ModelRegistry2;
import unnamed.ProtectionMode2;
import unnamed.TitledComponent;

import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.WindowUtils;

public final class DetailPanel2 extends ModelPanel {
   /**
    * A single request shared by all instances, used both to declare the needed model and to look
    * it up in loadData.
    */
   private static final FetchRequest columnKey;
   private static final FetchRequest[] columnKeys;
   private final ContentPanel table;

   static {
      columnKey = new FetchRequest(ModelId.combinedDiagnosticViewModel, ProtectionMode2.MODE_FIVE);
      columnKeys = new FetchRequest[]{columnKey};
   }

   public DetailPanel2() {
      this.table = new ContentPanel();
      this.setLayout(new FormLayout());
      this.add(this.table, new GridLayoutConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
   }

   /**
    * Returns the same static array on every call, so callers must not modify it.
    */
   protected final FetchRequest[] createItems() {
      return columnKeys;
   }

   /** The models loaded for the panel's requests are taken through loadData. */
   public final void setSettings(ModelRegistry2 settings) {
      loadData(settings);
   }

   /**
    * The model must already be in the registry under the shared request; a missing model fails the
    * requireNonNull check before any content is installed.
    */
   public final void loadData(ModelRegistry2 registry) {
      TitledComponent component = (TitledComponent)registry.findModel(columnKey);
      ContextValidator.requireNonNull(component);
      this.table.setContent(component.getComponent());
      // Subscribes only after the content is set, so change events always find the table filled.
      this.subscribe(registry);
   }

   public final void refresh() {
      super.refresh();
   }

   /**
    * The table already holds the model's component, so a change only needs a new layout, not a
    * fresh lookup.
    */
   public final void onModelChanged(ModelChangeNotifier notifier, ModelEvent event) {
      WindowUtils.layoutComponents(this);
   }

   /**
    * Carries the enabled flag down to the embedded table as well.
    */
   protected final void onVisibilityChanged(boolean enabled) {
      super.onVisibilityChanged(enabled);
      this.table.setEnabled(enabled);
   }
}
