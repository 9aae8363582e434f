/*
 * Contract for an object that accepts a value, compares two circuit keys, and decorates a Swing
 * component for a pair of keys at an index.
 */
package unnamed;

import javax.swing.JComponent;

public interface WidgetBinder
{
    public abstract void accept(final Object value);

    public abstract boolean matches(final CircuitKey first,
                                    final CircuitKey second);

    public abstract void decorate(final JComponent component,
                                  final CircuitKey first,
                                  final CircuitKey second,
                                  final int index);
}
