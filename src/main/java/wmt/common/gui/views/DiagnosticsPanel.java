/*
 * Lays out a diagnostics form as a vertical stack of rows: a hidden warning label, a track pair
 * view, a DAC diagnostics view, a progress view and a spacer. refresh shows the warning whenever
 * the set KeyCount model is not selected. activate and deactivate switch the panel's enabled
 * state. The panel asks for no fetched models and ignores settings and release calls.
 */
package wmt.common.gui.views;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.diagnostics.dac.DacDiagnosticsPanel2;
import unnamed.DataHandler;
import unnamed.FetchRequest;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.ModelRegistry2;
import unnamed.ProgressPanel;
import unnamed.RequestSink;
import unnamed.Scope;
import unnamed.SpacerPanel;
import wmt.common.components.KeyCount;
import wmt.common.components.TrackPairPanel;
import wmt.common.gui.utilities.Icons;

public final class DiagnosticsPanel extends JPanel implements DataHandler {
    private final JLabel warningLabel = new JLabel();

    private KeyCount model = null;

    public DiagnosticsPanel(Scope p) {
        Messages.panelTitle.format(new String[0]);
        Messages.panelDescription.format(new String[0]);
        setLayout(new FormLayout());
        warningLabel.setIcon(Icons.WARNING.getIcon(this, false));
        warningLabel.setText(LocalizedText.protectionControlsUnavailable.join(new String[0]));
        warningLabel.setVisible(false);
        // The warning spans four columns with a 12-pixel gap below, and stays hidden until refresh
        // finds the model unselected.
        add(warningLabel, new GridLayoutConstraints(0, 0, 4, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(0, 0, 12, 0), 0, 0));
        // The warning label sits in row 0; the track panel starts at row 1.
        add(new TrackPairPanel(p).getView(), new GridLayoutConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
        // The diagnostics, progress and spacer rows each have weight 1.0, so they share any extra
        // height between them.
        add(new DacDiagnosticsPanel2(p).getComponent(), new GridLayoutConstraints(0, 2, 1, 1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        add(new ProgressPanel(p).getPanel(), new GridLayoutConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                new Insets(12, 0, 0, 0), 0, 0));
        add(new SpacerPanel(), new GridLayoutConstraints(0, 4, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Must be called before refresh, because the field starts as null and refresh dereferences it
     * with no check.
     */
    public final void setModel(KeyCount model) {
        this.model = model;
    }

    public final void refresh() {
        // The warning label is visible exactly while the model reports not selected.
        warningLabel.setVisible(!this.model.isSelected());
        if (model.isModelValid()) {
            model.getLabel(0);
            model.getLabel(1);
        }
    }

    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    /** The diagnostics follow their scope's values, so the panel asks its screen for no models. */
    public final void collectRequests(RequestSink sink) {
        sink.submit(this, new FetchRequest[0]);
    }

    public final void setSettings(ModelRegistry2 settings) {
    }

    public final void activate() {
        setEnabled(true);
    }

    public final void deactivate() {
        setEnabled(false);
    }

    public final void release() {
    }
}
