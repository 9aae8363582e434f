package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.FunctionPublisher;
import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

/**
 * Shows one unit: its icon, its type and number, and its status text coloured by the status's
 * severity, grey while the unit's status is switched off.
 */
public final class UnitStatusPanel implements portal.ui.widgets.ComponentProvider {
   final JLabel iconLabel = new JLabel();
   final StatusLabel state = new StatusLabel();
   private final JLabel nameLabel = new JLabel();
   private final TooltipPanel2 panel;
   private final ShowingBinder binder = new ShowingBinder();
   private final ValueSource2 icon;
   private final ValueSource2 name;

   /**
    * Takes the unit's type, its number (0 when unknown), its status level, whether it is enabled,
    * the setting that switches its status off (or null), and its status's severity and text.
    */
   public UnitStatusPanel(ValueSource2 unitType, ValueSource2 unitNumber, ValueSource2 mode, ValueSource2 enabled,
         ConfigurableValue2 statusValue, ValueSource2 severity, ValueSource2 text) {
      this.panel = new TooltipPanel2(this, new BorderLayout(6, 0));
      this.panel.add(iconLabel, BorderLayout.WEST);
      this.panel.add(nameLabel, BorderLayout.CENTER);
      this.panel.add(state, BorderLayout.EAST);
      this.icon = new FunctionPublisher(new ValueResolver3(this, unitType, mode, enabled), unitType, mode, enabled);
      this.name = new FunctionPublisher(new StatusLabelValue(this, unitType, unitNumber), unitType, unitNumber);
      binder.bindAll(new Observable[] { icon, name }, panel, new LabelRefresher(this));
      binder.bindAll(new Observable[] { severity, text }, panel, new StatusUpdater3(this, statusValue, severity, text));
      binder.bindAll(new Observable[] { icon, severity, text }, panel, new IconUpdater3(this, icon));
   }

   final void applyColor(Color color) {
      state.setForeground(color);
   }

   final void applyText(String text) {
      state.setText(text);
   }

   public final JComponent getComponent() {
      return panel;
   }

   /** The status text; dimmed while it shows the status switched off (grey). */
   static final class StatusLabel extends JLabel {
      final boolean isDimmed() {
         return Color.GRAY.equals(getForeground());
      }
   }

   /** Shows the unit's name once it is published. */
   private static final class LabelRefresher implements Refreshable3 {
      private final UnitStatusPanel owner;

      LabelRefresher(UnitStatusPanel owner) {
         this.owner = owner;
      }

      public final void getSources() {
         if (owner.name.isAvailable()) {
            owner.nameLabel.setText((String) owner.name.getValue());
         }
      }
   }
}
