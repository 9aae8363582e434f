/*
 * Renders list entries for port selections, turning port sets into their text description against
 * the current port list from the source. Pairs show their first element, except a custom pair,
 * which appends the description of the port set in its second element while the source is
 * available. Any other value goes to the default renderer unchanged.
 */
package portal.ui.widgets;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import portal.config.ethernet.ce.EthernetPortSet;
import portal.publishers.ValueSource2;
import unnamed.Pair;

/**
 * CellRenderer which shows custom port items together with their port
 * description.
 * 
 */
public final class PublisherCellRenderer extends DefaultListCellRenderer {

    public PublisherCellRenderer(final ValueSource2 source_) {
        this.source = source_;
    }

    @Override
    public final Component getListCellRendererComponent(final JList list,
            final Object value, final int index, final boolean isSelected,
            final boolean cellHasFocus) {

        Object object = value;
        if (object instanceof Pair) {
            Pair pair = (Pair) object;

            // Example: a custom pair renders as "[Custom]:" followed by the description while the
            // source is available, and as plain "[Custom]" otherwise.
            if ("[Custom]".equals(pair._x)) {
                if (this.source.isAvailable()) {
                    EthernetPortSet portset = (EthernetPortSet) pair._y;
                    List portList = currentValues();

                    object = "[Custom]:" + portset.describe(portList);

                } else {
                    object = pair._x;
                }
            } else {
                object = pair._x;
            }

        } else if (object instanceof EthernetPortSet) {
            EthernetPortSet portset = (EthernetPortSet) object;
            List portList = currentValues();

            object = portset.describe(portList);

        }

        return super.getListCellRendererComponent(list, object, index, isSelected, cellHasFocus);
    }

    /**
     * An unavailable source yields a new empty list, so describe gets an empty list instead of the
     * source being read.
     */
    private List currentValues() {
        if (this.source.isAvailable()) {
            return (List) this.source.getValue();

        } else {
            return new ArrayList();

        }
    }

    private final ValueSource2 source;

}
