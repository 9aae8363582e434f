/*
 * Sets the radio button's mnemonic to each index passed to onIndex, as an IndexListener.
 */
package unnamed;

import javax.swing.JRadioButton;

final class RadioButtonMnemonic implements IndexListener {

	private JRadioButton button;

	RadioButtonMnemonic(MnemonicManager mnemonicGroup, JRadioButton button) {
		this.button = button;
	}

	public final void onIndex(int index) {
		button.setMnemonic(index);
	}

}
