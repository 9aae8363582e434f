package unnamed;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import wmt.common.gui.utilities.Icons;

/**
 * A row under a panel's selection controls that enables a bound control only while the toolbar
 * model and the selection allow it; when asked, it shows a warning icon while the control is
 * locked.
 */
public final class ToolbarPanel {
    private final ToolbarModel model;
    private final boolean showWarning;
    private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    private final JLabel warning = new JLabel();
    private final ShowingBinder binder = new ShowingBinder();
    private final List sources = new ArrayList();
    private ValueSource2 value;
    private ValueSource2 mode;
    private SelectionCondition condition;
    private JComponent control;
    private boolean bound;

    public ToolbarPanel(ToolbarModel model, boolean showWarning) {
        this.model = model;
        this.showWarning = showWarning;
        warning.setIcon(Icons.defaultSource.iconFor(this, false));
        warning.setToolTipText(LocalizedText.settingIncompatibleTerminalBus.join());
        warning.setVisible(false);
        panel.setOpaque(false);
        panel.add(warning);
    }

    /**
     * The control is enabled while the value is there, the condition accepts the mode's value and
     * the model's states all say ENABLED.
     */
    public final void bind(ValueSource2 value, ValueSource2 mode, SelectionCondition condition, JComponent control) {
        this.value = value;
        this.mode = mode;
        this.condition = condition;
        this.control = control;
        sources.add(value);
        sources.add(mode);
    }

    /** Adds a source of a ToolbarMode to the model's states. */
    public final void addPublisher(ValueSource2 state) {
        model.addState(state);
        sources.add(state);
    }

    /**
     * The toolbar's component; its sources are bound to it on the first call, so everything
     * bound or added before then is followed while it is showing.
     */
    public final JComponent getComponent() {
        if (!bound && !sources.isEmpty()) {
            bound = true;
            binder.bindAll((Observable[]) sources.toArray(new Observable[sources.size()]), panel, new Refresher(this));
        }
        return panel;
    }

    final void refresh() {
        boolean usable = model.isEnabled();
        if (control != null) {
            usable = usable && value.isEditable() && mode.isEditable() && condition.accepts(mode.getValue());
            control.setEnabled(usable);
        }
        warning.setVisible(showWarning && !usable);
    }

    /** Brings the toolbar up to date when one of its sources changes. */
    static final class Refresher implements Refreshable3 {
        private final ToolbarPanel toolbar;

        Refresher(ToolbarPanel toolbar) {
            this.toolbar = toolbar;
        }

        public final void getSources() {
            toolbar.refresh();
        }
    }
}
