/*
 * Disabled combo box listing the given modes with ModeKind.ACTIVE preselected, for display only.
 */
package portal.diagnostics.ethernet;

import javax.swing.JComboBox;

import unnamed.ModeKind;

public final class ReadOnlyComboBox extends JComboBox
{

  public ReadOnlyComboBox(ModeKind modes[])
  {
    super(modes);
    setEnabled(false);
    setSelectedItem(ModeKind.ACTIVE);
  }
}
