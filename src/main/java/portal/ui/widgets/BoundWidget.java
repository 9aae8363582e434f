/*
 * Component provider that can be bound to a table and to one column source.
 */
package portal.ui.widgets;

import portal.publishers.Table;
import portal.publishers.ValueSource2;

public interface BoundWidget extends ComponentProvider {
    void bind(Table ds, ValueSource2 col);
}
