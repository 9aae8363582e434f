package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JPanel;

public final class ShapePanel
    extends JPanel
{
    /** The list of shapes that will be visualized in this Panel */
    private List shapes = new ArrayList();

    /**
     * Create default instance.
     */
    public ShapePanel() {
        super();
    }

    /**
     * Create instance with layout.
     * @param layout Layout to use
     */
    public ShapePanel(LayoutManager layout) {
        super(layout);
    }

    public final void addShapes(List newShapes) {
        shapes.addAll(newShapes);
        revalidate();
        repaint();
    }

    public final void clearShapes() {
        shapes.clear();
        revalidate();
        repaint();
    }


    /** {@inheritDoc} */
    public final void paintComponent(Graphics g) {
        // Children are painted before the shapes, so the shapes are drawn on top of them.
        super.paintComponent(g);

        // First paint children
        super.paintChildren(g);

        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(getBackground());
        g2.setRenderingHint
                (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Offset by half a pixel
        g2.translate(.5, .5);

        // Group shapes by position for bulk painting
        final Map bulkShapes = new TreeMap();
        for (Iterator i = shapes.iterator() ; i.hasNext();) {
            final ViewFactory6 fact = (ViewFactory6) i.next();
            final List list = (List)CollectionUtils.putIfAbsent(bulkShapes, ValueHolder3.boxInt(fact.getPosition()), new ArrayList());
            list.add(fact);
        }

        // For each bulk get the associated shapes
        for (Iterator i = bulkShapes.values().iterator() ; i.hasNext();) {
            final List shapeSet = new ArrayList();
            for (Iterator j = ((List)i.next()).iterator() ; j.hasNext();) {
                final ViewFactory6 fact = (ViewFactory6) j.next();
                // A failing factory only loses its own shape; the rest of the group is still
                // painted.
                try {
                    final StyledShape shape = fact.createView(this);
                    if (shape!=null)
                        shapeSet.add(shape);
                } catch (Exception eex) {
                    eex.printStackTrace();
                }
            }


            // Paint them in each other
            for (Iterator j = shapeSet.iterator() ; j.hasNext() ; ) {
                final StyledShape shape = (StyledShape) j.next();
                g2.setStroke(shape.getStroke());
                g2.setColor(shape.getBorderColor());
                g2.draw(shape.getShape());
            }

            // Fill in shape
            g2.setColor(
                    new Color(getBackground().getRed(), getBackground().getGreen(), getBackground().getBlue(), 128)
            );

            for (Iterator j = shapeSet.iterator() ; j.hasNext() ; ) {
                final StyledShape shape = (StyledShape) j.next();
                g2.fill(shape.getShape());
            }

            for (Iterator j = shapeSet.iterator() ; j.hasNext() ; ) {
                final StyledShape shape = (StyledShape) j.next();
                g2.setColor(shape.getFillColor());
                g2.fill(shape.getShape());
            }
        }

        // Dispose the graphics copy
        g2.dispose();
    }

    /** Children are painted from paintComponent, below the shapes, not again afterwards. */
    protected void paintChildren(Graphics g) {
    }

    /**
     * Register a {@link Runnable} to execute from a mouse listener on the panel.
     * @param task Runnable to execute
     */
    public final void onClick(Runnable task) {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // Each call adds another listener, so repeated calls run every registered task.
        this.addMouseListener(new DoubleClickListener(this, task));
    }

} // End ShapePanel class
