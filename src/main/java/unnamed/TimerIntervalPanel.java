/*
 * Builds a panel with a label and a combo box for choosing a timer interval, and keeps the combo
 * and an interval publisher in step. When a publisher is given, a binder on the panel runs
 * IntervalComboUpdater for that publisher and for ConstantValue.DEFAULT. updateIntervalCombo fills
 * the combo with five fixed intervals and selects the one the publisher holds. Choices in the
 * combo go to IntervalSelectionListener, and storeSelectedInterval writes the selected interval
 * back to the publisher as an IntHolder.
 */
package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.GridConstraints;

public final class TimerIntervalPanel
{

   private JPanel panel = new JPanel();
   JComboBox intervalCombo = new JComboBox();
   private JLabel intervalLabel;

   /**
    * Stays null when the constructor gets none. Both static helpers need it set, and
    * updateIntervalCombo also needs it to hold an IntHolder.
    */
   portal.publishers.ValueSource2 intervalPublisher;

   private final portal.ui.widgets.ShowingBinder intervalCache =
      new portal.ui.widgets.ShowingBinder();

   public TimerIntervalPanel(
      portal.publishers.ValueSource2 intervalPublisher,
      String intervalMessage)
   {
      if (intervalPublisher != null)
      {
         this.intervalPublisher = intervalPublisher;
         this.intervalCache.bindAll(
            new portal.publishers.Observable[] {
               this.intervalPublisher,
               portal.publishers.ConstantValue.DEFAULT
            },
            panel,
            new IntervalComboUpdater(this));
      }

      intervalLabel = new JLabel(intervalMessage);
      // Linking the label to the combo gives the combo the label's mnemonic and accessible name.
      intervalLabel.setLabelFor(intervalCombo);

      panel.setLayout(new FormLayout());
      panel.add(
         intervalLabel,
         new GridConstraints(0, 0, (byte)0)
                .withInsets(new Insets(0, 0, 0, 6))
                .fixedSize()
                .build());
      panel.add(
         intervalCombo,
         new GridConstraints(1, 0, (byte)0)
                .build());
      panel.add(
         new SpacerPanel(),
         GridConstraints.create(
                1,
                1,
                1,
                1,
                0.0D,
                1.0D,
                GridBagConstraints.EAST,
                GridBagConstraints.NONE,
                new Insets(6, 0, 0, 0)));

      intervalCombo.setName("linkRestoreTimerCombo");
      intervalCombo.addActionListener(new IntervalSelectionListener(this));
   }

   public final Component getComponent()
   {
      return panel;
   }

   static void storeSelectedInterval(TimerIntervalPanel intervalPanel)
   {
      // The selected item must be an IntervalOption, and its value is the interval stored.
      int interval = ((IntervalOption)intervalPanel.intervalCombo.getSelectedItem()).value;
      try
      {
         intervalPanel.intervalPublisher.setValue(new IntHolder(interval));
      }
      catch (IllegalArgumentException e)
      {
         // A rejected value only trips the assertion. With assertions off, it is ignored.
         assert false;
      }
   }

   static void updateIntervalCombo(TimerIntervalPanel intervalPanel)
   {
      // The five choices, in the order they appear in the combo.
      int[] intervals = new int[]{ 0, 10, 30, 60, 300 };
      IntervalOption[] options = new IntervalOption[intervals.length];
      for (int i = 0; i < intervals.length; i++)
      {
         options[i] = new IntervalOption(intervals[i]);
      }

      // Only replace the model when the options differ
      ComboBoxModel model = intervalPanel.intervalCombo.getModel();
      boolean same = options.length == model.getSize();
      for (int i = 0; same && i < options.length; i++)
      {
         IntervalOption option = options[i];
         Object element = model.getElementAt(i);
         // Two elements match when they are identical or equal. A null on either side of a
         // non-identical pair counts as a difference.
         same = (option == element)
            ? true
            : ((option != null) && (element != null) ? option.equals(element) : false);
      }
      if (!same)
      {
         DefaultComboBoxModel newModel = new DefaultComboBoxModel(options);
         intervalPanel.intervalCombo.setModel(newModel);
      }

      // The combo is not editable, so the new option is matched by equals against the list. A
      // value that is not in the list, such as 15, leaves the selection unchanged.
      intervalPanel.intervalCombo.setSelectedItem(
         new IntervalOption(((IntHolder)intervalPanel.intervalPublisher.getValue()).intValue()));
   }

}
