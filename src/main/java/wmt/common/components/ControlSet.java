package wmt.common.components;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import wmt.common.framework.ValidatedModel;

/**
 * Defines the behavior of a component made of a check box
 * and a set of related controls.
 */
public interface ControlSet extends ValidatedModel {
  /** @return the first component in this <code>ControlSet</code>. */
  JComponent getFirstControl();
  /** @return the CheckBox this set represents. */
  JCheckBox getCheckBox();
  /** @return the second component in this <code>ControlSet</code>. */
  JComponent getSecondControl();
  /** @return the third component in this <code>ControlSet</code>. */
  JComponent getThirdControl();
  /**
   * @return  whether this set is checked.
   */
  boolean isChecked();
}
