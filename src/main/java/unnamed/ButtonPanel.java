/*
 * Lays out buttons in a single row or column of a FormLayout panel. Each new button takes the next
 * grid index, which is the panel's current component count. A 6-pixel gap comes before every
 * button except the first. Panels built from a frame or dialog keep that window's root pane so
 * that a button can become its default button.
 */
package unnamed;

import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRootPane;

import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.views.ManagedPanel;

public final class ButtonPanel
{
    private final ManagedPanel panel;
    private final JRootPane rootPane;
    private final boolean vertical;
    
    public ButtonPanel() {
        super();
        this.panel = new ManagedPanel(new FormLayout());
        this.vertical = false;
        this.rootPane = null;
    }
    
    /**
     * The only constructor that makes a vertical panel; all the others are horizontal.
     */
    public ButtonPanel(final boolean b) {
        super();
        this.panel = new ManagedPanel(new FormLayout());
        this.vertical = true;
        this.rootPane = null;
    }
    
    public ButtonPanel(final JFrame jFrame) {
        this(jFrame, false);
    }
    
    private ButtonPanel(final JFrame jFrame, final boolean vertical) {
        super();
        this.panel = new ManagedPanel(new FormLayout());
        this.vertical = false;
        this.rootPane = jFrame.getRootPane();
    }
    
    public ButtonPanel(final JDialog jDialog) {
        this(jDialog, false);
    }
    
    private ButtonPanel(final JDialog jDialog, final boolean vertical) {
        super();
        this.panel = new ManagedPanel(new FormLayout());
        this.vertical = false;
        this.rootPane = jDialog.getRootPane();
    }
    
    /**
     * The index is read before the button is added. In a horizontal panel that already holds two
     * buttons, the new one goes to gridx 2 with a 6-pixel left inset, while the first (count 0)
     * gets none. Vertical buttons stretch and get a top inset instead. Passing true needs a panel
     * built from a frame or dialog, since only those keep a root pane.
     */
    public final JButton addButton(final String text, final ActionListener actionListener, final boolean b) {
        final JButton button = new JButton(text);
        button.addActionListener(actionListener);
        if (this.vertical) {
            this.panel.add(button, new GridConstraints(0, this.nextGridY(), (byte)0).gridSize(1, 1).insets(new Insets((this.nextGridY() == 0) ? 0 : 6, 0, 0, 0)).stretch().build());
        }
        else {
            this.panel.add(button, new GridConstraints(this.nextGridX(), 0, (byte)0).insets(new Insets(0, (this.nextGridX() == 0) ? 0 : 6, 0, 0)).build());
        }
        if (b) {
            this.rootPane.setDefaultButton(button);
        }
        return button;
    }
    
    /**
     * The spacer counts in getComponentCount, so it uses up an index and the button after it still
     * gets the 6-pixel gap.
     */
    public final void addSpacer() {
        this.panel.add(new SpacerPanel(), new GridConstraints(this.nextGridX(), this.nextGridY(), (byte)0).expand().build());
    }
    
    /**
     * Always 0 in vertical mode, where only the row index advances.
     */
    private int nextGridX() {
        return (this.vertical ? 0 : this.panel.getComponentCount());
    }
    
    private int nextGridY() {
        return this.vertical ? this.panel.getComponentCount() : 0;
    }
    
    public final ManagedPanel getPanel() {
        return this.panel;
    }
}
