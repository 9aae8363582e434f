/*
 * Holds the arguments for one mnemonic assignment so it can be run later through applyUpdate, with
 * the component kept alongside for lookup.
 */
package unnamed;

import javax.swing.JComponent;

final class DeferredUpdate
{

  public DeferredUpdate(MnemonicManager mnemonicmanager, JComponent jcomponent, String s, int i, IndexListener indexlistener, boolean flag)
  {
    owner = mnemonicmanager;
    component = jcomponent;
    key = s;
    index = i;
    callback = indexlistener;
    enabled = flag;
  }

  public final void applyUpdate()
  {
    // The listener hears only a non-zero result from assignMnemonic; a zero result is not
    // reported.
    int i;
    if ((i = MnemonicManager.assignMnemonic(owner, key, index, enabled)) != 0)
      callback.onIndex(i);
  }

  public final JComponent getComponent()
  {
    return component;
  }

  private JComponent component;
  private String key;
  private int index;
  private IndexListener callback;
  private final boolean enabled;
  private MnemonicManager owner;
}
