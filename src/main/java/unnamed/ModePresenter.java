package unnamed;

import java.awt.Component;

import javax.swing.JLabel;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

/**
 * A label beside the mode radios that names the port table's current mode while the availability
 * source holds true and the mode is known; otherwise it is blank.
 */
final class ModePresenter {
    private final JLabel view = new JLabel();
    final ValueSource2 mode;
    final ValueSource2 available;

    ModePresenter(PortTableFactory portTable, ValueSource2 available) {
        this.mode = portTable.getModeSource();
        this.available = available;
        view.setName("modeLabel");
        new ShowingBinder().bindAll(new Observable[] { mode, available }, view, new ModeLabelUpdater(this));
    }

    final Component getView() {
        return view;
    }

    final void update() {
        boolean shown = available.hasValue() && Boolean.TRUE.equals(available.getValue()) && mode.hasValue();
        view.setText(shown ? String.valueOf(mode.getValue()) : "");
    }

    /** Renames the label when the mode or its availability changes. */
    private static final class ModeLabelUpdater implements Refreshable3 {
        private final ModePresenter owner;

        ModeLabelUpdater(ModePresenter owner) {
            this.owner = owner;
        }

        public final void getSources() {
            owner.update();
        }
    }
}
