package unnamed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.ui.widgets.ShowingBinder;

/**
 * The header of a port's details: the port's name with its description, and its rate. The texts
 * follow the details while the header is showing.
 */
public final class PortHeaderPanel {
    private final JPanel panel = new JPanel(new BorderLayout(6, 0));
    final JLabel nameLabel = new JLabel();
    final JLabel rateLabel = new JLabel();
    final PortDetailsModel details;

    public PortHeaderPanel(PortDetailsModel details) {
        this.details = details;
        panel.add(nameLabel, BorderLayout.CENTER);
        panel.add(rateLabel, BorderLayout.EAST);
        panel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        nameLabel.setText(details.getSlot().toString());
        new ShowingBinder().bindAll(details.getObservables(), panel, new HeaderUpdate(this));
    }

    public final JComponent getComponent() {
        return panel;
    }

    /**
     * Shows the slot name followed by the description once it is known, and the rate once it is
     * known.
     */
    private static final class HeaderUpdate implements Refreshable3 {
        private final PortHeaderPanel owner;

        HeaderUpdate(PortHeaderPanel owner) {
            this.owner = owner;
        }

        public final void getSources() {
            PortDetailsModel details = owner.details;
            String name = details.getSlot().toString();
            if (details.getDescription().isEditable()) {
                name = name + " - " + details.getDescription().getValue();
            }
            owner.nameLabel.setText(name);
            owner.rateLabel.setText(details.getRate().isEditable() ? String.valueOf(details.getRate().getValue()) : "");
        }
    }
}
