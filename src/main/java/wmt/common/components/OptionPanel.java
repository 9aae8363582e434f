package wmt.common.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.Channel2;
import unnamed.ContextValidator;
import unnamed.IndexedLookup2;
import unnamed.LocalizedText;
import unnamed.ManagedValue;
import unnamed.RowSource;
import unnamed.Scope;
import unnamed.StateEvent;
import unnamed.StateListener2;
import unnamed.TributaryDirection;
import unnamed.TributarySelector;

import wmt.common.framework.DataSource;
import wmt.common.framework.DisplayItem;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.ServicedComponent;

/**
 * The controls of tributary performance monitoring: a check box that switches the monitor on,
 * the tributary it watches and the direction it watches, the counts of that tributary since they
 * were last reset (the selector's sensor values) and its status. Choices made in the controls go
 * to the tributary selector; changes of the models refresh the controls. The set is checked while
 * the module's frame is one the terminal monitors (the selector's source list holds it).
 */
public final class OptionPanel extends ServicedComponent
    implements ControlSet {
  /** The tributaries' labels. */
  private final IndexedLookup2 tributaries;
  /** Which tributary is monitored, and in which direction. */
  private final TributarySelector selector;
  /** The status items of each tributary. */
  private final RowSource status;
  /** Switches the monitor on and off. */
  private final JCheckBox checkBox;
  /** The monitored tributary. */
  private final JComboBox tributaryCombo;
  /** The monitored direction. */
  private final JComboBox directionCombo;
  /** The status of the monitored tributary. */
  private final JLabel statusLabel;
  /** The tributary and direction choosers. */
  private final JPanel choicePanel = new JPanel();
  /** The counts of the monitored tributary, a label for each of the selector's sensor values. */
  private final JPanel countPanel = new JPanel(new java.awt.GridLayout(0, 2, 12, 2));
  private final ManagedValue[] counts;
  private final JLabel[] countLabels;
  /** Set while the controls are refreshed, so their events are not taken as choices. */
  private boolean updating = false;

  /**
   * Constructor.
   * @param parentServices provides access to services.
   * @param scope the scope the tributaries are read in; the models read it themselves.
   * @param tributaries the tributaries' labels.
   * @param performance the tributary selector.
   * @param status the status items of each tributary.
   */
  public OptionPanel(
    DataSource parentServices,
    Scope scope,
    IndexedLookup2 tributaries,
    Channel2 performance,
    RowSource status) {
    super(parentServices);
    ContextValidator.requireNonNullElements(
      new Object[] {tributaries, performance, status});
    this.tributaries = tributaries;
    this.selector = (TributarySelector) performance;
    this.status = status;
    this.addServiceDependencies(this.tributaries);
    this.addServiceDependencies(this.selector);
    this.addServiceDependencies(this.status);
    this.addMonitoredModel(this.tributaries);
    this.addMonitoredModel(this.selector);
    this.addMonitoredModel(this.status);
    this.checkBox = new JCheckBox(LocalizedText.tributaryPmEnabled.join());
    this.tributaryCombo = new JComboBox();
    this.directionCombo = new JComboBox(new Object[] {
      TributaryDirection.LEFT, TributaryDirection.RIGHT});
    this.directionCombo.setToolTipText(LocalizedText.tributaryPmDirection.join());
    this.statusLabel = new JLabel();
    this.choicePanel.add(this.tributaryCombo);
    this.choicePanel.add(this.directionCombo);
    this.counts = this.selector.getHandler().getViews();
    this.countLabels = new JLabel[this.counts.length];
    StateListener2 counted = new StateListener2() {
      public void stateChanged(StateEvent e) {
        showCounts();
      }
    };
    for (int i = 0; i < this.counts.length; i++) {
      this.countLabels[i] = new JLabel();
      this.countPanel.add(new JLabel(this.counts[i].getName() + ":"));
      this.countPanel.add(this.countLabels[i]);
      this.counts[i].addManagedObjectChangeListener(counted);
    }
    ActionListener chosen = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (!updating) {
          choose();
        }
      }
    };
    this.checkBox.addActionListener(chosen);
    this.tributaryCombo.addActionListener(chosen);
    this.directionCombo.addActionListener(chosen);
    refresh();
  }

  /** Hands the choices made in the controls to the selector. */
  private void choose() {
    int index = this.tributaryCombo.getSelectedIndex();
    if (!this.checkBox.isSelected()) {
      this.selector.reset();
    } else if (index >= 0 && index < this.selector.getRows().size()) {
      this.selector.setStatus(index);
      this.selector.setMode(
        (TributaryDirection) this.directionCombo.getSelectedItem());
    }
    refresh();
    this.notifyModelChangeListeners();
  }

  /** Shows the tributaries and the selector's choice in the controls. */
  private void refresh() {
    this.updating = true;
    try {
      int count = this.selector.getRows().size();
      DefaultComboBoxModel labels = new DefaultComboBoxModel();
      for (int i = 0; i < count; i++) {
        labels.addElement(this.tributaries.getLabel(i));
      }
      int index = this.selector.getSelectedIndex();
      if (index >= 0 && index < count) {
        labels.setSelectedItem(labels.getElementAt(index));
      }
      this.tributaryCombo.setModel(labels);
      this.checkBox.setSelected(this.selector.isActive());
      this.directionCombo.setSelectedItem(this.selector.getState());
      this.directionCombo.setEnabled(this.selector.isActive());
      this.statusLabel.setText(statusText(index));
      showCounts();
    }
    finally {
      this.updating = false;
    }
  }

  /** Shows the sensor's counts, in the format of each. */
  private void showCounts() {
    for (int i = 0; i < this.counts.length; i++) {
      this.countLabels[i].setText(this.counts[i].getFormat().format(
        new Long(this.counts[i].getValue())));
    }
  }

  /** The labels of a tributary's status items, comma separated; empty with none selected. */
  private String statusText(int index) {
    if (index < 0 || !this.status.isModelValid()) {
      return "";
    }
    DisplayItem[] items = this.status.getRowData(index);
    StringBuffer text = new StringBuffer();
    for (int i = 0; items != null && i < items.length; i++) {
      if (i > 0) {
        text.append(", ");
      }
      text.append(items[i].getLabel());
    }
    return text.toString();
  }

  protected final void onMonitoredModelChange(ModelChangeEvent e) {
    refresh();
    this.notifyModelChangeListeners();
  }

  public final JComponent getFirstControl() {
    return this.choicePanel;
  }

  public final JCheckBox getCheckBox() {
    return this.checkBox;
  }

  public final JComponent getSecondControl() {
    return this.countPanel;
  }

  public final JComponent getThirdControl() {
    return this.statusLabel;
  }

  /** @return whether the terminal monitors tributaries of the module's frame. */
  public final boolean isChecked() {
    return this.selector.isOpen();
  }
}
