package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import portal.publishers.CellEvaluator;
import portal.publishers.Converter;
import portal.publishers.TableView;
import portal.publishers.ValueTable;
import syviza.definition.ObjectDef;

/**
 * A computed table cell that reads one column of its row through a converter, such as a truth
 * value read as a flag, and writes it back the same way. Its static helpers place components
 * relative to one another, for the layouts and popups that draw over panels.
 */
public final class ValidatedRowPredicate implements CellEvaluator
{
    private final TableView rows;
    private final ObjectDef column;
    private final String name;
    private final Converter converter;

    public ValidatedRowPredicate(TableView rows, ObjectDef column, String name, Converter converter)
    {
        this.rows = rows;
        this.column = column;
        this.name = name;
        this.converter = converter;
    }

    /** The row's value of the column, converted; null while the row has none. */
    public final Object evaluate(ValueTable row) throws IllegalAccessException,
            InstantiationException, InvocationTargetException, EvaluationException
    {
        Object value = row.getValue(column);
        return value == null ? null : converter.transform(value);
    }

    /** Writes the value back into the row's column in the column's own form. */
    public final boolean assign(ValueTable row, Object value)
    {
        return row.setValue(column, converter.forward(value));
    }

    public final String toString()
    {
        return name;
    }

    /** The component's top-left corner in the container's coordinates. */
    public static Point relativeLocation(Container container, Component component)
    {
        return SwingUtilities.convertPoint(component.getParent(), component.getLocation(), container);
    }

    /** The component's top-left corner on the screen; (0, 0) while it is not showing. */
    public static Point absoluteLocation(Component component)
    {
        return component.isShowing() ? component.getLocationOnScreen() : new Point(0, 0);
    }

    /** The offset of the first point from the second. */
    public static Point subtract(Point point, Point origin)
    {
        return new Point(point.x - origin.x, point.y - origin.y);
    }

    /** The component's bounds in the container's coordinates. */
    public static Rectangle boundsWithin(Container container, Component component)
    {
        return new Rectangle(relativeLocation(container, component), component.getSize());
    }
}
