package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * One component made of a header part above a body that takes the remaining space, such as the
 * control rows of a panel above its table.
 */
public final class CompositeView {
    private final JPanel component = new JPanel(new BorderLayout(0, 6));

    public CompositeView(JComponent header, JComponent body) {
        component.add(header, BorderLayout.NORTH);
        component.add(body, BorderLayout.CENTER);
    }

    public final JComponent getComponent() {
        return component;
    }
}
