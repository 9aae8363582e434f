/*
 * Sets the label's displayed mnemonic to each index passed to onIndex, as an IndexListener.
 */
package unnamed;

import javax.swing.JLabel;

final class LabelMnemonic implements IndexListener {

	private JLabel label;

	LabelMnemonic(MnemonicManager mnemonicGroup, JLabel label) {
		this.label = label;
	}

	public final void onIndex(int index) {
		label.setDisplayedMnemonic(index);
	}

}
