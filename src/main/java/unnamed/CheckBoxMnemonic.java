/*
 * Sets the check box's mnemonic to each index passed to onIndex, as an IndexListener.
 */
package unnamed;

import javax.swing.JCheckBox;

final class CheckBoxMnemonic implements IndexListener {

	private JCheckBox box;

	CheckBoxMnemonic(MnemonicManager mnemonicGroup, JCheckBox box) {
		this.box = box;
	}

	public final void onIndex(int index) {
		box.setMnemonic(index);
	}

}
