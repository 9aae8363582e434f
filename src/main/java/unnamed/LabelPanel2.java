/*
 * Exposes a JLabel. Once bind is called, a LabelUpdater refreshes the label from the status,
 * detail and text sources of the scope's mapping, through a ShowingBinder that observes all three.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;

public final class LabelPanel2 implements portal.ui.widgets.ComponentProvider {
    final JLabel label;
    final portal.ui.widgets.ShowingBinder view;

    public LabelPanel2() {
        label = new JLabel();
        view = new portal.ui.widgets.ShowingBinder();
    }

    public final JComponent getComponent() {
        // The same label instance is returned before and after bind.
        return label;
    }

    public final void bind(Scope scope) {
        Mapping mapping;
        portal.publishers.ValueSource2 status = (mapping = Mapping.of(scope)).getStatusSource();
        portal.publishers.ValueSource2 detail = mapping.getDetailSource();
        portal.publishers.ValueSource2 text = mapping.getTextSource();
        view.bindAll(new portal.publishers.Observable[] {
                         status, detail, text
                     }, label, new LabelUpdater(this, status, detail, text));
    }
}
