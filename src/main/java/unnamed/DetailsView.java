package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ComboBoxField;

/**
 * Details of the selected entry: a header, its name, address and choice panels between an action
 * bar and a footer bar, and an edit panel that takes their place while the lock switch is read
 * and off. Each selection change refreshes the selection handler.
 */
public final class DetailsView {
    final JLabel headerLabel;
    final JTextField nameField;
    final ValuePanel ipPanel;
    final ComboBoxField comboPanel;
    final ValuePanel addressPanel;
    final JComponent actionBar;
    final JComponent footerBar;
    final JComponent editPanel;
    final ValueSource2 lockSwitch;
    final ValidityGroup modeToggle;
    final Refreshable selectionHandler;

    /**
     * Wires the parts: the selection refreshes the selection handler, and the lock switch decides
     * between the edit panel and the other parts, at once and whenever it changes.
     */
    DetailsView(final JLabel headerLabel, final JTextField nameField, final ValuePanel ipPanel,
            final ComboBoxField comboPanel, final ValuePanel addressPanel, final JComponent actionBar,
            final JComponent footerBar, final JComponent editPanel, final ValueSource2 lockSwitch,
            final ValidityGroup modeToggle, final Refreshable selectionHandler,
            final ListSelectionModel selection) {
        this.headerLabel = headerLabel;
        this.nameField = nameField;
        this.ipPanel = ipPanel;
        this.comboPanel = comboPanel;
        this.addressPanel = addressPanel;
        this.actionBar = actionBar;
        this.footerBar = footerBar;
        this.editPanel = editPanel;
        this.lockSwitch = lockSwitch;
        this.modeToggle = modeToggle;
        this.selectionHandler = selectionHandler;

        selection.addListSelectionListener(new SelectionChangeListener(this));
        final VisibilityUpdater3 visibility = new VisibilityUpdater3(this);
        lockSwitch.attach(visibility);
        visibility.getSources();
    }
}
