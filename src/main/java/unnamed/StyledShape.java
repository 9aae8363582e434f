package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Shape;

/**
 * A shape to paint together with its stroke, the colour of its outline and the colour it is
 * filled with.
 */
public final class StyledShape {
    private final Shape shape;
    private final BasicStroke stroke;
    private final Color borderColor;
    private final Color fillColor;

    public StyledShape(Shape shape, BasicStroke stroke, Color borderColor, Color fillColor) {
        this.shape = shape;
        this.stroke = stroke;
        this.borderColor = borderColor;
        this.fillColor = fillColor;
    }

    public final Shape getShape() {
        return shape;
    }

    public final BasicStroke getStroke() {
        return stroke;
    }

    public final Color getBorderColor() {
        return borderColor;
    }

    public final Color getFillColor() {
        return fillColor;
    }
}
