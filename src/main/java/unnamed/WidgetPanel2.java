package unnamed;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.Column;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

/**
 * The auto-assign row of the license view's DPP allocation: a label and an Auto Assign button
 * that switch the allocation back to automatic; both show only while the allocation is manual
 * and may be changed. Its value source tells whether the allocation applies at all.
 */
public final class WidgetPanel2 {

    /** The slot label of each allocation row, e.g. "Slot 3". */
    public static final Column labelColumn = new NamedColumn(false);

    final JLabel label;
    final JButton button;
    private final JPanel panel;
    private final ValueSource2 valueSource;
    private final ShowingBinder binder = new ShowingBinder();

    public WidgetPanel2(Scope scope) {
        valueSource = ConnectionMonitor.createLimitSource(scope);
        ValueSource2 automatic = ConnectionMonitor.createEnableSource(scope);
        Table allocation = ConnectionMonitor.createMonitor(scope);
        ValueSource2 readOnly = ObjectBinding.createSource(scope);
        label = new JLabel(Messages.manualModeLabel.join(new String[0]));
        button = new JButton(LocalizedText.autoAssign.join(new String[0]));
        button.addActionListener(new OpenEditorListener(this, automatic, allocation));
        panel = new JPanel(new BorderLayout());
        panel.add(label, BorderLayout.CENTER);
        panel.add(button, BorderLayout.EAST);
        binder.bindAll(new Observable[] { automatic, allocation, readOnly }, panel,
            new ButtonStateUpdater2(this, automatic, allocation, readOnly));
    }

    public final JComponent getComponent() {
        return panel;
    }

    /** True while the DPP allocation applies, that is while the capacity is at least two. */
    public final ValueSource2 getValueSource() {
        return valueSource;
    }
}
