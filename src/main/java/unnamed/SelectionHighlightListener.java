/*
 * Restores fromColor only on components whose publisher holds Boolean true. Others keep their
 * current background. This mirrors BlinkActionListener, which paints every component with toColor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;

import portal.publishers.ValueSource2;

/**
 * Listens for action events and sets the color of components whose value is set
 * back to {@code fromColor}.
 */
final class SelectionHighlightListener implements ActionListener
{
    SelectionHighlightListener( final FlashingColorSource source ) {
        owner = source;
    }

    public void actionPerformed( final ActionEvent event ) {
        for (Iterator iterator = owner.publisherByComponent.entrySet().iterator(); iterator.hasNext();) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            // Entries without a value are skipped before getValue. A non-Boolean value throws
            // ClassCastException.
            if (((ValueSource2) entry.getValue()).hasValue() && ((Boolean) ((ValueSource2) entry.getValue()).getValue()).booleanValue()) {
                final JComponent component = (JComponent) entry.getKey();
                component.setBackground( owner.fromColor );
            }
        }
    }

    private FlashingColorSource owner;
}
