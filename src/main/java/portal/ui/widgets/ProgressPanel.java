/*
 * Lays out a progress bar between a minus and a plus button and binds it to minimum, maximum, step
 * and current-value sources. bind stores them, with the step in valueSource and the current value
 * in enabledSource, and registers ProgressUpdater to redraw the bar and button states. The button
 * listeners move the current value by one step.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import portal.publishers.ConstantValue;
import portal.publishers.ValueSource2;

import unnamed.StateHolder;
import unnamed.TreeDialog;
import wmt.common.gui.views.ManagedPanel;

/**
 * Supports a progress bar with buttons that decrease or increase the bound
 * value by a step.
 * 
 */
public final class ProgressPanel implements ComponentProvider {

    public ProgressPanel() {
        label.setEnabled(true);

        panel.add(decrementButton, BorderLayout.WEST);
        panel.add(progressBar, BorderLayout.CENTER);
        panel.add(incrementButton, BorderLayout.EAST);

        // Zero margins keep the one-character buttons narrow beside the bar.
        decrementButton.addActionListener(new DecrementListener(this));
        decrementButton.setMargin(new Insets(0, 0, 0, 0));

        incrementButton.addActionListener(new IncrementListener(this));
        incrementButton.setMargin(new Insets(0, 0, 0, 0));
    }

    public final void bind(final ValueSource2 min,
            final ValueSource2 max, final ValueSource2 step,
            final ValueSource2 current) {

        this.minSource = min;
        this.maxSource = max;

        // The tooltip label is always the constant default, whatever is passed in.
        this.labelSource = ConstantValue.DEFAULT_LABEL;

        // A null step falls back to the default step, so the updater and the button listeners
        // still have a step to divide and add by.
        this.valueSource = (step == null) ? ConstantValue.DEFAULT_STEP : step;
        this.enabledSource = current;

        // The same five sources go to both the state holder and the binder.
        ValueSource2[] suppliers = new ValueSource2[] { minSource, maxSource, valueSource,
                enabledSource, labelSource };

        this.stateHolder.track(this.panel, suppliers);

        this.binder.bindAll(suppliers, this.progressBar, new ProgressUpdater(this));

        TreeDialog.bind(this.progressBar, current, this.minSource, this.maxSource, this.valueSource);
    }

    public final JComponent getComponent() {
        return this.panel;
    }

    public final JLabel getLabel() {
        return this.label;
    }

    final ManagedPanel panel = new ManagedPanel(new BorderLayout());

    private final JLabel label = new JLabel();

    final JProgressBar progressBar = new JProgressBar();
    final JButton decrementButton = new JButton("-");
    final JButton incrementButton = new JButton("+");

    final ShowingBinder binder = new ShowingBinder();

    private final StateHolder stateHolder = new StateHolder(true);

    ValueSource2 minSource;
    ValueSource2 maxSource;
    ValueSource2 valueSource;
    ValueSource2 enabledSource;
    ValueSource2 labelSource;

}
