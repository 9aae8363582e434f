/*
 * Sets the button's mnemonic to each index passed to onIndex, as an IndexListener.
 */
package unnamed;

import javax.swing.JButton;

final class ButtonMnemonic implements IndexListener {

	private JButton button;

	ButtonMnemonic(MnemonicManager mnemonicGroup, JButton button) {
		this.button = button;
	}

	public final void onIndex(int index) {
		button.setMnemonic(index);
	}

}
