package unnamed;

import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * Label that delegates enabled-state handling and painting to a DisabledPainter, and can swap
 * between a primary and an alternate icon when its timer fires.
 */
public final class BlinkLabel extends JLabel implements ActionListener, wmt.common.gui.utilities.DisabledPaintable {

    private wmt.common.gui.utilities.DisabledPainter renderer;
    /**
     * Primary icon for the blink label.
     */
    private Icon primaryIcon = null;
    /**
     * Alternate icon for the blink label.
     */
    private Icon alternateIcon = null;
    /**
     * Timer for the primary/alternate state of the icon.
     */
    private Timer timer = null;

    /**
     * Creates a new instance of BlinkLabel.
     */
    public BlinkLabel() {
        this(false);
    } // BlinkLabel()

    /**
     * Creates a new BlinkLabel with the given label text.
     *
     * @param label the label text
     */
    public BlinkLabel(String label) {
        this(false);
        setText(label);
    } // BlinkLabel( String )

    /**
     * Common constructor.
     *
     * @param b
     */
    private BlinkLabel(boolean b) {
        renderer = new wmt.common.gui.utilities.DisabledPainter(this, 0);
    } // BlinkLabel( b )

    /**
     * Does not change the Swing enabled state directly; the painter decides and calls applyEnabled
     * to apply it.
     */
    public final void setEnabled(boolean b) {
        renderer.setEnabled(b);
    } // setEnabled

    /**
     * Entry point for the painter to set the real Swing enabled state, bypassing the overridden
     * setEnabled.
     */
    public final void applyEnabled(boolean b) {
        super.setEnabled(b);
    } // applyEnabled

    /**
     * Paint the blink label.
     *
     * @param g the graphics to paint with
     */
    public final void paint(Graphics g) {
        // All painting goes through the renderer, which calls paintSuper for the normal look.
        renderer.paint(g);
    } // paint

    /**
     * Calls the superclass paint method.
     *
     * @param g
     */
    public final void paintSuper(Graphics g) {
        super.paint(g);
    }

    /**
     * Set the icon for this blink label.
     *
     * @param i the icon to set
     */
    public final void setIcon(Icon i) {
        // Remembers the icon as the primary one so the timer can restore it.
        primaryIcon = i;
        super.setIcon(i);
    } // setIcon

    /**
     * Action event for the timer.
     *
     * @param ae the action event
     */
    public final void actionPerformed(ActionEvent ae) {
        // Events from any other source are ignored.
        if (ae.getSource() == timer) {
            // The returned icon is discarded; this call has no effect on the displayed state.
            getIcon();
            super.setIcon(primaryIcon);
            repaint();
        }

    } // actionPerformed

} // class BlinkLabel
