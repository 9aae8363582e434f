/*
 * Panel provider whose panel stacks a label above an addressing selector bound to the given scope,
 * inside an empty border of 12 pixels on each side.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class MultipleAddressingPanel implements PanelProvider {
    private MnemonicManager fieldLayout = new MnemonicManager();
    private final JLabel label = new JLabel();
    private AddressingSelector addressingSelector = new AddressingSelector();
    private final JPanel panel;

    public MultipleAddressingPanel(Scope context) {
        JPanel panel2 = PanelFactory.createBorderPanel();
        this.panel = panel2;
        addressingSelector.setScope(context);
        this.label.setText(LocalizedText.useInterfaceAddressing.format(new String[0]));
        this.fieldLayout.bindLabel(this.label, 78);
        label.setName("multipleaddressingradio");
        panel2.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        panel2.setLayout(new FormLayout());
        // The constraints are in GridBagConstraints order. The label sits at column 0, row 4 and
        // spans six columns with no weight, so it keeps its natural size at the top left with 5
        // pixels below it.
        panel2.add(this.label, new GridLayoutConstraints(0, 4, 6, 1, 0.0d, 0.0d, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
        // The selector sits at row 6 across the same six columns. Its weights of 1.0 with BOTH
        // fill let it take all the extra space, and its insets place it 6 pixels below and 12
        // pixels in from the left.
        panel2.add(this.addressingSelector.getComponent(), new GridLayoutConstraints(0, 6, 6, 1, 1.0d, 1.0d, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(6, 12, 0, 0), 0, 0));
    }

    public final JPanel getPanel() {
        return this.panel;
    }
}
