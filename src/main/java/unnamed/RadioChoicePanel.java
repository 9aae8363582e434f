/*
 * Builds a panel with two mutually exclusive radio buttons, the first selected at the start, and a
 * warning hint label that starts hidden. The buttons are laid out in a FormLayout ManagedPanel
 * with a spacer that takes up the extra space. Both buttons share one SelectionToggleListener. A
 * ValueSource2 made from the scope is bound to the outer panel through the left ShowingBinder,
 * using a ResultsRefresher. The static deliverList feeds a list to a series of consumers while
 * reporting progress to a ProgressTracker.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.ModelEvent;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

public final class RadioChoicePanel
    implements PanelProvider, ItemView {
  /**
   * Mnemonics are attached to the two buttons through this manager at the end of the constructor.
   */
  private final MnemonicManager radioTracker = new MnemonicManager();
  final JPanel panel = new JPanel(new BorderLayout());
  final JRadioButton firstRadio;
  private final JRadioButton secondRadio;
  JLabel hintLabel;
  final PublishedValue selectionPublisher;
  final JPanel contentPanel;
  final ShowingBinder leftSlot;
  final ShowingBinder centerSlot;
  final ShowingBinder rightSlot;

  public RadioChoicePanel(final Scope context) {
    TransactionManager.initialize();
    this.firstRadio = new JRadioButton(Messages.firstRadio.join());
    this.secondRadio = new JRadioButton(Messages.secondRadio.join());
    this.hintLabel = new JLabel(Messages.outOfDateHint.join(),
                                Icons.WARNING.icon(), SwingConstants.LEFT);
    // The publisher starts out holding true.
    this.selectionPublisher = new PublishedValue(
        BooleanBox.toBoolean(true));
    this.leftSlot = new ShowingBinder();
    this.centerSlot = new ShowingBinder();
    this.rightSlot = new ShowingBinder();

    ValueSource2 valueSource = ValueSourceFactory.
        createValueSource(context);

    ManagedPanel panel1 = new ManagedPanel(new FormLayout());

    // The group keeps at most one of the two buttons selected.
    ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(this.firstRadio);
    buttonGroup.add(this.secondRadio);
    this.firstRadio.setFont(PortalLookAndFeel.getFont());
    this.secondRadio.setFont(PortalLookAndFeel.getFont());
    this.firstRadio.setSelected(true);
    SelectionToggleListener selectionToggleListener = new
        SelectionToggleListener(this);
    this.firstRadio.addActionListener(
        selectionToggleListener);
    this.secondRadio.addActionListener(
        selectionToggleListener);
    panel1.add(this.firstRadio,
               GridConstraints.constraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                          GridConstraints.DEFAULT_INSETS));
    panel1.add(this.secondRadio,
               GridConstraints.constraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                          GridConstraints.DEFAULT_INSETS));
    // The spacer has weight 1.0 in both directions and fill BOTH, so it takes up the space the
    // fixed-size buttons leave.
    panel1.add(new SpacerPanel(),
               GridConstraints.constraints(3, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                          new Insets(0, 0, 0, 0)));

    this.contentPanel = panel1;

    // The binding is made on the outer BorderLayout panel, not on contentPanel.
    this.leftSlot.bind(valueSource, this.panel,
                               new ResultsRefresher(this, valueSource, context));
    this.radioTracker.bindRadioButton(this.firstRadio, 77);
    this.radioTracker.bindRadioButton(this.secondRadio, 76);
    this.hintLabel.setVisible(false);
  }

  public final JComponent getComponent() {
    return this.panel;
  }

  static {
    // Creates a ProcessorFactory once, when the class is first initialized.
    new ProcessorFactory();
  }

  public final void onFrameUpdate(ModelEvent model) {

  }

  public final JPanel getPanel() {
    return this.panel;
  }

  /**
   * With a null list, the tracker is only marked empty and finish is never called. Otherwise the
   * list and index go to each consumer in array order, with one step after each, then one finish.
   * For example, three consumers give three steps and one finish.
   */
  static void deliverList(final ListConsumer[] consumers, final List list,
                          final int index, final ProgressTracker tracker) {
    tracker.setEmpty(list == null);
    if (list != null) {
      for (int n = 0; n < consumers.length; ++n) {
        consumers[n].apply(list, index);
        tracker.step();
      }
      tracker.finish();
    }
  }
}
