package unnamed;

import java.awt.event.MouseAdapter;

import javax.swing.JComponent;

import portal.publishers.ValueSource2;
import wmt.common.framework.InterfaceType;

/**
 * A cell of a hierarchy view: the component that shows one node, its place in the grid of its
 * parent, and the connections it takes part in for each interface type.
 */
public interface ViewContainer extends ProviderSet, Selectable
{
    JComponent getComponent();

    int getColumnIndex();

    int getRowIndex();

    ValueSource2 getValueSource();

    JComponent getHeaderComponent();

    ViewContainer getParent();

    NameLabelPanel getRenderer();

    void setEditor(JComponent editor);

    /**
     * Registers this cell with the context and connects it for each of the given interface types.
     */
    void configure(HierarchyNode node, Context context, InterfaceType[] types);

    /** Sends the mouse events of this cell to the given adapter; cells without input ignore it. */
    default void setModel(MouseAdapter adapter) {}

    default void detachMouseListeners(MouseAdapter adapter) {}

    /** Lines this cell up with a side of a connection; cells without sides ignore it. */
    default void addSetListener(Side side) {}

    default void removeSetListener(Side side) {}

    /** Marks this cell as the selected one; cells that show no selection ignore it. */
    default void setSelected(boolean selected) {}

    default void setHighlighted(boolean highlighted) {}
}
