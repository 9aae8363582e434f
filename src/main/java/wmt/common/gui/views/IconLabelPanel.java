/*
 * Holds a single icon label that is visible only while the panel is shown. The label starts hidden
 * and is toggled by the lifecycle callbacks. A spacer takes up all the remaining room, so the
 * label stays at the top left.
 */
package wmt.common.gui.views;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.EventObject;

import javax.swing.JLabel;

import unnamed.FetchRequest;
import unnamed.FormLayout;
import unnamed.GridLayoutConstraints;
import unnamed.ContextPanel;
import unnamed.LifecycleListener;
import unnamed.SpacerPanel;

import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.IconResource;

/**
 * Shows a label with an icon while the panel is shown
 */
public final class IconLabelPanel extends ContextPanel implements LifecycleListener {
    private final JLabel label = new JLabel();
    private final SpacerPanel spacer = new SpacerPanel();

    /*
     * Constructs a new panel
     * @param text The label text
     * @param icon The icon
     */
    public IconLabelPanel(String text, IconResource icon) {
        label.setText(text);
        // The icon is created once here, so later changes to the resource do not reach this label.
        label.setIcon(icon.createIcon(this, false));
        label.setHorizontalTextPosition(JLabel.RIGHT);
        // The label starts hidden so that nothing appears before the first onShow.
        label.setVisible(false);
        setLayout(new FormLayout());
        add(label, new GridLayoutConstraints(0, 0, 1, 1, 0.0, 0.0,
                                             GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                             new Insets(0, 0, 0, 0), 0, 0));
        // The spacer has full weight and BOTH fill, so it takes up all the extra space.
        add(spacer, new GridLayoutConstraints(1, 1, 1, 1, 1.0, 1.0,
                                              GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                              new Insets(0, 0, 0, 0), 0, 0));
    }

    @Override
    protected final FetchRequest[] getDefaultActions() {
        // Returns an empty array, so the panel requests no data.
        return new FetchRequest[0];
    }

    /**
     * Ignores every event. The panel has no state to update.
     */
    public final void handleEvent(final EventObject event) {}

    public final void onModelChanged(final ModelChangeNotifier obj, final
            ModelEvent event) {}

    /**
     * Shows the label
     */
    public final void onShow() {
        // The superclass runs first, so the label only appears once the panel has finished being
        // shown.
        super.onShow();
        label.setVisible(true);
    }

    /**
     * Hides the label
     */
    public final void onHide() {
        // Hides the label before the superclass's hide logic runs, which mirrors the order in
        // onShow.
        label.setVisible(false);
        super.onHide();
    }

}
