/*
 * Provides a reset button in a managed panel, driving a DataView. A click writes 1 to the bound
 * source, resets the bound state and disables the button. ValueChangeHandler then watches that
 * state and restores the button once it leaves 1.
 */
package portal.diagnostics.ethernet;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JComponent;

import portal.publishers.RadioPublishedScalar;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ComponentProvider;
import portal.ui.widgets.DataView;
import portal.ui.widgets.ShowingBinder;

import unnamed.Messages;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.ManagedPanel;
import unnamed.LocalizedText;

public final class ResetButtonPanel implements ComponentProvider {
    JButton button = new JButton();
    DataView listener = null;
    ValueSource2 source;
    RadioPublishedScalar state;
    private ShowingBinder binder = new ShowingBinder();
    private ManagedPanel view = new ManagedPanel(new BorderLayout());
    /**
     * Set only by a click; refresh leaves it unchanged, so after the first click it stays true.
     */
    boolean resetDone = false;

    public ResetButtonPanel(DataView dataViewListener) {
        this.listener = dataViewListener;
        this.button.setIcon(Icons.resetIcon.getIcon());
        this.button.setName(LocalizedText.pathSettings.join());
        this.button.setMnemonic('N');
        // Fixed at 180 by 30 so the minimum and preferred sizes match.
        Dimension dimension = new Dimension(180, 30);
        this.button.setMinimumSize(dimension);
        this.button.setPreferredSize(dimension);
        this.button.addActionListener(new ResetClickListener(this));
        this.view.add(this.button, "Center");
        // Calls listener.clear(), so the DataView passed in must not be null.
        refresh();
    }

    /**
     * Returns the button to its ready text and enabled state.
     */
    final void refresh() {
        this.listener.clear();
        this.button.setText(LocalizedText.radioSet.join());
        this.button.setEnabled(true);
    }

    /**
     * Must be called before the first click, because the click listener uses both source and
     * state.
     */
    public final void bind(ValueSource2 source, RadioPublishedScalar state) {
        this.source = source;
        this.state = state;
        this.binder.bind(state, this.view, new ValueChangeHandler(this, state));
    }

    public final JComponent getComponent() {
        return this.view;
    }
}
