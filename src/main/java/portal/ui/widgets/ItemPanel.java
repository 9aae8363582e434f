/*
 * Describes one tab of a TabbedPanelWidget: a named component wrapped in a border-layout panel,
 * plus three criteria sources. Constructing an entry adds it to the widget's tab list and has the
 * widget rebind its tabs. It also binds the three criteria, through a ShowingBinder, to the
 * wrapper panel with a ConditionalVisibilityUpdater.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ConstantValue;
import portal.publishers.Observable;
import portal.publishers.ValueSource2;

public final class ItemPanel {

   final JPanel panel;
   final JComponent component;
   private final String name;
   private final ShowingBinder binder;

   ValueSource2 primary;
   ValueSource2 secondary;
   ValueSource2 tertiary;
   private TabbedPanelWidget owner;

   public ItemPanel(final TabbedPanelWidget tabbedPanel, final String name, final JComponent component) {
      // Convenience form whose first two criteria are ConstantValue.TRUE and whose third is
      // ConstantValue.NONE.
      this(tabbedPanel, name, component, ConstantValue.TRUE, ConstantValue.TRUE, ConstantValue.NONE);
   }

   public ItemPanel(
      final TabbedPanelWidget tabbedPanel, 
      final String name, 
      final JComponent component, 
      final ValueSource2 primaryCriteria, 
      final ValueSource2 secondaryCriteria, 
      final ValueSource2 tertiaryCriteria) {
      this.owner = tabbedPanel;
      this.panel = new JPanel(new BorderLayout());
      this.binder = new ShowingBinder();

      this.secondary = ConstantValue.TRUE;
      this.tertiary = ConstantValue.NONE;

      this.name = name;
      this.component = component;
      this.primary = primaryCriteria;
      this.secondary = secondaryCriteria;
      this.tertiary = tertiaryCriteria;
      // The entry has to be in tabEntries before rebindTabs runs, so that the rebind includes this
      // panel.
      tabbedPanel.tabEntries.add(this);
      TabbedPanelWidget.rebindTabs(tabbedPanel);
      binder.bindAll(new Observable[]{primary, secondary, tertiary}, panel, new ConditionalVisibilityUpdater(this, tabbedPanel));
   }

   /**
    * gets the name of this panel.
    */
   public final String getName() {
      return name;
   }
   public final void setValues(
      final ValueSource2 capabilitySrc, 
      final ValueSource2 enabledValue, 
      final ValueSource2 configuredSrc) {
      // Replaces all three criteria, then has the owning widget rebind its tabs.
      primary = capabilitySrc;
      secondary = enabledValue;
      tertiary = configuredSrc;
      TabbedPanelWidget.rebindTabs(owner);
   }
}
