/*
 * Shows four check boxes in one grid column and converts between them and an int of flags through
 * the UserInfo singleton. setFlags stores a value and refreshes the boxes from it. getFlags
 * encodes the boxes' current states, so user clicks are reflected without the field being updated.
 * Each box gets an action listener built with this panel.
 */
package unnamed;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * A panel of four option check boxes backed by a flags value.
 */
public final class OptionsPanel {
  /**
   * The panel to add to the user interface.
   */
  private JPanel panel = new JPanel(new FormLayout());
  /**
   * The state being represented.
   */
  private int flags = 0;
  JCheckBox rebootBox = new JCheckBox(Messages.rebootLabel.join(new String[] {}));
  JCheckBox eraseBox = new JCheckBox(Messages.eraseLabel.join(new String[] {}));
  JCheckBox lockBox = new JCheckBox(Messages.lockLabel.join(new String[] {}));
  JCheckBox notifyBox = new JCheckBox(Messages.notifyLabel.join(new String[] {}));
  /*
   * The same boxes under the names the deselect listeners use: reboot excludes the three others,
   * and lock and notify exclude each other.
   */
  final JCheckBox exclusiveOption = rebootBox;
  final JCheckBox firstOption = eraseBox;
  final JCheckBox secondOption = lockBox;
  final JCheckBox thirdOption = notifyBox;
  final JCheckBox checkbox = notifyBox;
  final JCheckBox deselectBox = lockBox;

  public OptionsPanel(int initialFlags) {
    rebootBox.setMnemonic('r');
    lockBox.setMnemonic('a');
    notifyBox.setMnemonic('c');
    eraseBox.setMnemonic('e');
    // The boxes sit at grid x 1 in rows 0 to 3, in the order reboot, erase, lock, notify.
    panel.add(rebootBox, new wmt.common.gui.utilities.GridConstraints(1, 0, (byte) 0).build());
    panel.add(eraseBox, new wmt.common.gui.utilities.GridConstraints(1, 1, (byte) 0).build());
    panel.add(lockBox, new wmt.common.gui.utilities.GridConstraints(1, 2, (byte) 0).build());
    panel.add(notifyBox, new wmt.common.gui.utilities.GridConstraints(1, 3, (byte) 0).build());
    rebootBox.addActionListener(new DeselectOtherBoxesAction(this));
    eraseBox.addActionListener(new DeselectAction(this));
    lockBox.addActionListener(new DeselectRadioAction(this));
    notifyBox.addActionListener(new DeselectNeighborBoxAction(this));
    this.flags = initialFlags;
    refresh();
  }

  private void refresh() {
    // Each box is selected when UserInfo reports the matching flag as set in flags.
    rebootBox.setSelected(wmt.common.app.UserInfo.getInstance().hasRebootFlag(flags));
    eraseBox.setSelected(wmt.common.app.UserInfo.getInstance().hasEraseFlag(flags));
    lockBox.setSelected(wmt.common.app.UserInfo.getInstance().hasLockFlag(flags));
    notifyBox.setSelected(wmt.common.app.UserInfo.getInstance().hasNotifyFlag(flags));
  }

  public int getFlags() {
    return wmt.common.app.UserInfo.getInstance().toFlags(rebootBox.isSelected(), eraseBox.isSelected(),
        lockBox.isSelected(), notifyBox.isSelected());
  }

  public void setFlags(int flags) {
    this.flags = flags;
    refresh();
  }

  public void setEditingEnabled(boolean editable) {
    // Only the lock and reboot boxes change here; erase and notify keep their enabled state.
    lockBox.setEnabled(editable);
    rebootBox.setEnabled(editable);
  }

  /**
   * @return the panel
   */
  public JPanel getPanel() {
    return panel;
  }

  /** The panel, as getPanel. */
  public JPanel getComponent() {
    return getPanel();
  }

  /** The flags of the boxes, as getFlags. */
  public int getValue() {
    return getFlags();
  }

  /** Shows the given flags, as setFlags. */
  public void setValue(Integer flags) {
    setFlags(flags.intValue());
  }

  /** As setEditingEnabled. */
  public void setEditable(boolean editable) {
    setEditingEnabled(editable);
  }
}
