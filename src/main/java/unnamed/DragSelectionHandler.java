package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Draws the connector line while the user drags from one item of a circuit panel towards another:
 * the line runs from the press to the mouse in the root panel's coordinates. Releasing the mouse
 * or pressing Escape ends the line. Nothing is drawn while the panel is not editable.
 */
final class DragSelectionHandler implements InputListener {
    private final DrawState state;
    private final ChannelPanel table;
    private final Component canvas;
    private final ConnectorPanel root;
    private final Scope model;

    DragSelectionHandler(DrawState state, ChannelPanel table, Component canvas, ConnectorPanel root, Scope model) {
        this.state = state;
        this.table = table;
        this.canvas = canvas;
        this.root = root;
        this.model = model;
    }

    public final void setEditable(boolean editable) {
        state.setEditable(editable);
        root.repaint();
    }

    private Point toRoot(MouseEvent event) {
        return SwingUtilities.convertPoint(event.getComponent(), event.getPoint(), root);
    }

    public final void mouseDragged(MouseEvent press, MouseEvent drag) {
        if (!state.isEditable()) {
            return;
        }
        Point start = toRoot(press);
        Point end = toRoot(drag);
        // The line is highlighted once it reaches back onto the canvas, where the items lie.
        boolean onCanvas = canvas != null && canvas.isShowing()
            && canvas.contains(SwingUtilities.convertPoint(root, end, canvas));
        state.setLine(start, end, onCanvas, 0);
        root.repaint();
    }

    public final void mouseReleased(MouseEvent press, MouseEvent release) {
        state.clear();
        root.repaint();
    }

    public final void keyPressed(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
            state.clear();
            root.repaint();
        }
    }
}
